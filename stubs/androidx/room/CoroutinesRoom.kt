// Stands in for Room's CoroutinesRoom: DAO work off the main thread.
package androidx.room

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNUSED_PARAMETER")
object CoroutinesRoom {
    /** Runs [callable] on the IO dispatcher and returns its result. */
    @JvmStatic
    suspend fun <T> execute(db: RoomDatabase, callable: Callable<T>): T = withContext(Dispatchers.IO) { callable.call() }

    /** As the other execute; [signal] is unused, since the cursor calls the app makes take none. */
    @JvmStatic
    suspend fun <T> execute(db: RoomDatabase, signal: CancellationSignal, callable: Callable<T>): T = execute(db, callable)
}
