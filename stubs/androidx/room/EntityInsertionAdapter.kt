// Stands in for Room's EntityInsertionAdapter (obfuscated names as the app calls them).
package androidx.room

import E0.f_2

abstract class EntityInsertionAdapter<T>(database: RoomDatabase) : SharedSQLiteStatement(database) {
    protected abstract fun bind(stmt: f_2, entity: T)

    /** Inserts [entity]. */
    fun f(entity: T) {
        val stmt = a()
        try {
            bind(stmt, entity)
            stmt.executeInsert()
        } finally {
            d(stmt)
        }
    }
}
