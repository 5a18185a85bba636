// Stands in for Room's RoomSQLiteQuery: an SQL query and its bound arguments.
package androidx.room

class RoomSQLiteQuery private constructor(internal val sql: String, argCount: Int) {
    internal val args = arrayOfNulls<String>(argCount)

    /** Binds [value] to the placeholder at [index] (from 1). */
    fun bindString(index: Int, value: String) {
        args[index - 1] = value
    }

    /** Nothing is pooled here, so there is nothing to give back. */
    fun release() {}

    companion object {
        @JvmStatic
        fun acquire(sql: String, argCount: Int): RoomSQLiteQuery = RoomSQLiteQuery(sql, argCount)
    }
}
