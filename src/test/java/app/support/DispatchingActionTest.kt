/*
 * Checks what DispatchingAction does for each integer kind. The run helper builds one from a
 * payload and invokes it at once, so every call uses a fresh instance. Each test passes a payload
 * of the type that kind expects, then checks the returned value or the side effect.
 */
package app.support

import actions.ActionHandler
import androidx.lifecycle.*
import androidx.navigation.Navigation
import androidx.savedstate.Recreator
import com.solronix.android.auto.carplay.AppTest
import com.solronix.android.auto.carplay.R
import descriptors.DescriptorBuilder
import descriptors.Kind
import descriptors.SerialDescriptor
import navigation.BackCallbackHolder
import navigation.UriDeepLink
import org.junit.Assert.*
import org.junit.Test
import serializers.DescriptorHolder
import serializers.SerializerHolder

class DispatchingActionTest : AppTest() {
    private annotation class Tag

    private fun run(payload: Any?, kind: Int) = DispatchingAction(payload, kind)()

    @Test
    fun recreatorHandlersAndDeepLink() {
        // Every observer added or removed is recorded. This lets the test see that kind 0
        // registers exactly one Recreator, and that the Recreator is gone once ON_CREATE is
        // delivered.
        val owner = object : SavedStateOwner {
            val registry = LifecycleRegistry(this)
            val observers = mutableListOf<LifecycleObserver>()
            override val lifecycle = object : Lifecycle() {
                override val currentState get() = registry.currentState
                override fun addObserver(observer: LifecycleObserver) { observers += observer; registry.addObserver(observer) }
                override fun removeObserver(observer: LifecycleObserver) { observers -= observer; registry.removeObserver(observer) }
            }
        }
        run(owner, 0)
        assertTrue(owner.observers.single() is Recreator)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        assertTrue(owner.observers.isEmpty())

        var secondRan = false
        // Kind 1 returns the first handler's result and never runs the second handler. An empty
        // list throws IndexOutOfBoundsException instead of returning a value.
        assertEquals("first", run(listOf(ActionHandler { "first" }, ActionHandler { secondRan = true }), 1))
        assertFalse(secondRan)
        assertThrows(IndexOutOfBoundsException::class.java) { run(emptyList<ActionHandler>(), 1) }

        val link = run("carplay://home", 5) as UriDeepLink
        assertEquals(listOf("carplay://home", null, null), listOf(link.uri, link.action, link.mimeType))
    }

    @Test
    fun descriptors() {
        val tag = Tag()
        // Kind 2 wraps the serializer in a DescriptorHolder that keeps the serial name and
        // annotations and reports ObjectKind.
        val unit = run(SerializerHolder("kotlin.Unit", Unit, listOf(tag)), 2) as DescriptorHolder
        assertEquals("kotlin.Unit", unit.serialName())
        assertSame(Kind.ObjectKind, unit.kind())
        assertEquals(listOf(tag), unit.annotations)

        val params = arrayOf<SerialDescriptor>(unit)
        val holder = DescriptorBuilder.build("Box", Kind.ObjectKind, params) {}
        // Kind 3 gives the same value as hashDescriptor with the type parameters passed in.
        // Hashing with an empty array gives a different value, so the parameters are part of the
        // result.
        assertEquals(AppUtils.hashDescriptor(holder, params), run(holder, 3))
        assertNotEquals(AppUtils.hashDescriptor(holder, emptyArray()), run(holder, 3))
    }

    @Test
    fun backCallbackEnabledOnlyWhenAScreenCanBePopped() {
        launch()
        val controller = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // The callback is first set to the opposite of on, so the flag read back shows only what
        // kind 4 set. On the start screen nothing can be popped and it stays off. After the
        // speed-track screen is opened, it is on only when on is true.
        fun enabled(on: Boolean) = BackCallbackHolder(controller, on)
            .apply { callback.isEnabled = !on; run(this, 4) }.callback.isEnabled
        assertFalse(enabled(true))
        click(R.id.speedTrackButton)
        assertTrue(enabled(true))
        assertFalse(enabled(false))
    }
}
