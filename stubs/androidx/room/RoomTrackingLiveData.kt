// Stands in for Room's RoomTrackingLiveData.
package androidx.room

import androidx.lifecycle.LiveData
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/** Runs its query off the main thread when it becomes active and again when [tables] change. */
class RoomTrackingLiveData<T> internal constructor(
    private val tracker: InvalidationTracker,
    internal val tables: Set<String>,
    private val callable: Callable<T>,
) : LiveData<T>() {
    override fun onActive() {
        tracker.add(this)
        // Queries on each activation; Room requeries only after a change.
        refresh()
    }

    override fun onInactive() {
        tracker.remove(this)
    }

    internal fun refresh() = queries.execute { postValue(callable.call()) }

    private companion object {
        // One query at a time, so results are posted in the order the changes came.
        val queries = Dispatchers.IO.limitedParallelism(1).asExecutor()
    }
}
