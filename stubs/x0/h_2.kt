// Stands in for Room's RoomSQLiteQuery (obfuscated x0.h_2): an SQL query and its bound arguments.
package x0

class h_2 private constructor(internal val sql: String, argCount: Int) {
    internal val args = arrayOfNulls<String>(argCount)

    /** Binds [value] to the placeholder at [index] (from 1). */
    fun f(index: Int, value: String) {
        args[index - 1] = value
    }

    /** Nothing is pooled here, so there is nothing to give back. */
    fun release() {}

    companion object {
        @JvmStatic
        fun c(argCount: Int, sql: String): h_2 = h_2(sql, argCount)
    }
}
