// Stands in for androidx.sqlite's SupportSQLiteStatement, over SQLiteStatement.
package androidx.sqlite.db

import androidx.room.RoomDatabase

class SupportSQLiteStatement internal constructor(private val db: RoomDatabase, sql: String) {
    private val statement = db.sqlite.compileStatement(sql)

    /** The table this statement writes, read from its SQL; it is invalidated when rows change. */
    private val table = WRITE.find(sql)?.groupValues?.get(1)

    fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)

    fun bindString(index: Int, value: String) = statement.bindString(index, value)

    /** Runs an UPDATE or DELETE; the count of rows it changed. */
    fun executeUpdateDelete(): Int = statement.executeUpdateDelete().also { if (it > 0) wrote() }

    /** Runs an INSERT; the new row id, or -1 when no row went in. */
    fun executeInsert(): Long = statement.executeInsert().also { if (it != -1L) wrote() }

    internal fun close() = statement.close()

    /**
     * Room tracks writes with triggers; here the statement reports its table itself.
     */
    private fun wrote() {
        table?.let(db::onWrite)
    }

    private companion object {
        val WRITE = Regex("""^\s*(?:INSERT(?:\s+OR\s+\w+)?\s+INTO|DELETE\s+FROM|UPDATE(?:\s+OR\s+\w+)?)\s+[`"]?(\w+)""", RegexOption.IGNORE_CASE)
    }
}
