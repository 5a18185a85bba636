// Stands in for Room's SharedSQLiteStatement.
package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Unlike Room, every acquire compiles a new statement, so none is shared.
 */
abstract class SharedSQLiteStatement(private val database: RoomDatabase) {
    protected abstract fun createQuery(): String

    /** Acquires a statement compiled from [createQuery]. */
    fun acquire(): SupportSQLiteStatement = SupportSQLiteStatement(database, createQuery())

    /** Releases a statement got from [acquire]. */
    fun release(statement: SupportSQLiteStatement) = statement.close()
}
