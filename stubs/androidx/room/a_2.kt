// Stands in for Room's CoroutinesRoom (obfuscated androidx.room.a_2): DAO work off the main thread.
package androidx.room

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNUSED_PARAMETER")
object a_2 {
    /** Runs [callable] on the IO dispatcher and returns its result. */
    @JvmStatic
    suspend fun <T> b(db: RoomDatabase, callable: Callable<T>): T = withContext(Dispatchers.IO) { callable.call() }

    /** As [b]; [signal] is unused, since the cursor calls the app makes take none. */
    @JvmStatic
    suspend fun <T> a(db: RoomDatabase, signal: CancellationSignal, callable: Callable<T>): T = b(db, callable)
}
