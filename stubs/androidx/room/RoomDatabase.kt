// Stands in for Room's RoomDatabase and InvalidationTracker.
package androidx.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable

/** A database file whose tables are made from [schema] when the file is first created. */
abstract class RoomDatabase(context: Context, name: String, schema: List<String>) {
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) = schema.forEach(db::execSQL)
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
    internal val sqlite: SQLiteDatabase get() = helper.writableDatabase

    @JvmField val invalidationTracker = InvalidationTracker()

    // Only one thread at a time holds SQLite's write transaction, so these need no lock of their own.
    private val written = mutableSetOf<String>()
    private var successful = false

    fun beginTransaction() = sqlite.beginTransaction()

    fun setTransactionSuccessful() {
        sqlite.setTransactionSuccessful()
        successful = true
    }

    /** Ends the transaction; when the outermost one ends successfully, the tables it wrote are invalidated. */
    fun endTransaction() {
        sqlite.endTransaction()
        if (sqlite.inTransaction()) return
        val changed = if (successful) written.toSet() else emptySet()
        written.clear()
        successful = false
        invalidationTracker.notify(changed)
    }

    internal fun onWrite(table: String) {
        if (sqlite.inTransaction()) written += table else invalidationTracker.notify(setOf(table))
    }
}

/** Tells the tracked LiveData of changed tables. Its LiveData register while they are active. */
class InvalidationTracker internal constructor() {
    private val main = Handler(Looper.getMainLooper())
    private val active = mutableSetOf<RoomTrackingLiveData<*>>() // touched on the main thread only

    /** A LiveData of [callable]'s result, run again whenever one of [tables] changes while observed. */
    fun <T> createLiveData(tables: Array<String>, callable: Callable<T>): RoomTrackingLiveData<T> =
        RoomTrackingLiveData(this, tables.toSet(), callable)

    internal fun add(data: RoomTrackingLiveData<*>) { active += data }

    internal fun remove(data: RoomTrackingLiveData<*>) { active -= data }

    internal fun notify(tables: Set<String>) {
        if (tables.isEmpty()) return
        main.post { active.filter { it.tables.any(tables::contains) }.forEach { it.refresh() } }
    }
}
