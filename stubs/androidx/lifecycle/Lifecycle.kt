// Stands in for androidx.lifecycle's Lifecycle, its states, events, owners and observers.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class Lifecycle {
    abstract val currentState: State

    abstract fun addObserver(observer: LifecycleObserver)

    abstract fun removeObserver(observer: LifecycleObserver)

    /** Scope of lifecycleScope: cancelled once this lifecycle is destroyed. */
    val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope ->
            if (currentState == State.DESTROYED) scope.cancel()
            else addObserver(LifecycleEventObserver { _, event -> if (event == Event.ON_DESTROY) scope.cancel() })
        }
    }

    enum class State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        fun isAtLeast(state: State) = this >= state
    }

    enum class Event(val targetState: State) {
        ON_CREATE(State.CREATED), ON_START(State.STARTED), ON_RESUME(State.RESUMED),
        ON_PAUSE(State.STARTED), ON_STOP(State.CREATED), ON_DESTROY(State.DESTROYED)
    }
}

interface LifecycleObserver

fun interface LifecycleEventObserver : LifecycleObserver {
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}

interface LifecycleOwner {
    val lifecycle: Lifecycle
}

val LifecycleOwner.lifecycleScope: CoroutineScope get() = lifecycle.coroutineScope

/** Moves one state at a time and tells every observer each event on the way. */
class LifecycleRegistry(private val owner: LifecycleOwner) : Lifecycle() {
    private val observers = LinkedHashMap<LifecycleObserver, State>()

    override var currentState: State = State.INITIALIZED
        set(target) {
            while (field != target) {
                val event = if (target > field) upEvent(field) else downEvent(field)
                field = event.targetState
                // Observers hear every event in the order they were added, whereas androidx tells
                // them of downward events newest first.
                for ((observer, _) in observers.entries.toList()) dispatch(observer, event)
            }
        }

    fun handleLifecycleEvent(event: Event) {
        currentState = event.targetState
    }

    override fun addObserver(observer: LifecycleObserver) {
        // Adding an observer again replays its events from INITIALIZED; androidx ignores an
        // observer already added.
        observers[observer] = State.INITIALIZED
        var state = State.INITIALIZED
        while (state < currentState && state != State.DESTROYED && observers.containsKey(observer)) {
            val event = upEvent(state)
            state = event.targetState
            dispatch(observer, event)
        }
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    private fun dispatch(observer: LifecycleObserver, event: Event) {
        // Only LifecycleEventObserver is called here; androidx also drives
        // DefaultLifecycleObserver.
        if (observers.containsKey(observer)) (observer as? LifecycleEventObserver)?.onStateChanged(owner, event)
    }

    private fun upEvent(state: State) = when (state) {
        State.DESTROYED, State.INITIALIZED -> Event.ON_CREATE
        State.CREATED -> Event.ON_START
        else -> Event.ON_RESUME
    }

    private fun downEvent(state: State) = when (state) {
        State.RESUMED -> Event.ON_PAUSE
        State.STARTED -> Event.ON_STOP
        else -> Event.ON_DESTROY
    }
}
