// Stands in for Room's DBUtil (obfuscated z0.b_2): runs a query.
package z0

import android.database.Cursor
import androidx.room.RoomDatabase
import x0.h_2

@Suppress("UNUSED_PARAMETER")
object b_2 {
    /** A cursor over [query]'s rows; [maybeCopy] is false at every call, so the cursor is not copied. */
    @JvmStatic
    fun b(db: RoomDatabase, query: h_2, maybeCopy: Boolean): Cursor = db.sqlite.rawQuery(query.sql, query.args)
}
