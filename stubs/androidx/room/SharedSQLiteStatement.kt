// Stands in for Room's SharedSQLiteStatement (obfuscated names as the app calls them).
package androidx.room

import E0.f_2

abstract class SharedSQLiteStatement(private val database: RoomDatabase) {
    protected abstract fun createQuery(): String

    /** Acquires a statement compiled from [createQuery]. */
    fun a(): f_2 = f_2(database, createQuery())

    /** Releases a statement got from [a]. */
    fun d(statement: f_2) = statement.close()
}
