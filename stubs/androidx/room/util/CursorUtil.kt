// Stands in for Room's CursorUtil.
package androidx.room.util

import android.database.Cursor

object CursorUtil {
    /** The index of [columnName] in [cursor]; throws if there is no such column. */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, columnName: String): Int = cursor.getColumnIndexOrThrow(columnName)
}
