// Stands in for Room's RoomDatabase and InvalidationTracker (obfuscated names as the app calls them).
package androidx.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import x0.j_2

/** A database file whose tables are made from [schema] when the file is first created. */
abstract class RoomDatabase(context: Context, name: String, schema: List<String>) {
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) = schema.forEach(db::execSQL)
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
    internal val sqlite: SQLiteDatabase get() = helper.writableDatabase

    /** The invalidation tracker. */
    @JvmField val e = InvalidationTracker()

    // Only one thread at a time holds SQLite's write transaction, so these need no lock of their own.
    private val written = mutableSetOf<String>()
    private var successful = false

    /** Begins a transaction. */
    fun c() = sqlite.beginTransaction()

    /** Marks the current transaction successful. */
    fun o() {
        sqlite.setTransactionSuccessful()
        successful = true
    }

    /** Ends the transaction; when the outermost one ends successfully, the tables it wrote are invalidated. */
    fun j() {
        sqlite.endTransaction()
        if (sqlite.inTransaction()) return
        val changed = if (successful) written.toSet() else emptySet()
        written.clear()
        successful = false
        e.notify(changed)
    }

    internal fun onWrite(table: String) {
        if (sqlite.inTransaction()) written += table else e.notify(setOf(table))
    }
}

/** Tells the tracked LiveData of changed tables. Its LiveData register while they are active. */
class InvalidationTracker internal constructor() {
    private val main = Handler(Looper.getMainLooper())
    private val active = mutableSetOf<j_2<*>>() // touched on the main thread only

    /** A LiveData of [callable]'s result, run again whenever one of [tables] changes while observed. */
    fun <T> a(tables: Array<String>, callable: Callable<T>): j_2<T> = j_2(this, tables.toSet(), callable)

    internal fun add(data: j_2<*>) { active += data }

    internal fun remove(data: j_2<*>) { active -= data }

    internal fun notify(tables: Set<String>) {
        if (tables.isEmpty()) return
        main.post { active.filter { it.tables.any(tables::contains) }.forEach { it.refresh() } }
    }
}
