// Stands in for Room's CursorUtil (obfuscated z0.a_2).
package z0

import android.database.Cursor

object a_2 {
    /** The index of [columnName] in [cursor]; throws if there is no such column. */
    @JvmStatic
    fun b(cursor: Cursor, columnName: String): Int = cursor.getColumnIndexOrThrow(columnName)
}
