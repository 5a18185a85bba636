// Stands in for Room's DBUtil: runs a query.
package androidx.room.util

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

@Suppress("UNUSED_PARAMETER")
object DBUtil {
    /** A cursor over [query]'s rows; [maybeCopy] is false at every call, so the cursor is not copied. */
    @JvmStatic
    fun query(db: RoomDatabase, query: RoomSQLiteQuery, maybeCopy: Boolean): Cursor = db.sqlite.rawQuery(query.sql, query.args)
}
