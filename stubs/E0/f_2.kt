// Stands in for Room's FrameworkSQLiteStatement (obfuscated E0.f_2) over SQLiteStatement.
package E0

import androidx.room.RoomDatabase

class f_2 internal constructor(private val db: RoomDatabase, sql: String) {
    private val statement = db.sqlite.compileStatement(sql)

    /** The table this statement writes, read from its SQL; it is invalidated when rows change. */
    private val table = WRITE.find(sql)?.groupValues?.get(1)

    fun p(index: Int, value: Int) = statement.bindLong(index, value.toLong())

    fun f(index: Int, value: String) = statement.bindString(index, value)

    /** Runs an UPDATE or DELETE; the count of rows it changed. */
    fun C(): Int = statement.executeUpdateDelete().also { if (it > 0) wrote() }

    /** Runs an INSERT; the new row id, or -1 when no row went in. */
    fun executeInsert(): Long = statement.executeInsert().also { if (it != -1L) wrote() }

    internal fun close() = statement.close()

    private fun wrote() {
        table?.let(db::onWrite)
    }

    private companion object {
        val WRITE = Regex("""^\s*(?:INSERT(?:\s+OR\s+\w+)?\s+INTO|DELETE\s+FROM|UPDATE(?:\s+OR\s+\w+)?)\s+[`"]?(\w+)""", RegexOption.IGNORE_CASE)
    }
}
