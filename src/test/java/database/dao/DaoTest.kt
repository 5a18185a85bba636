package database.dao

import android.database.sqlite.SQLiteConstraintException
import android.os.Looper
import androidx.lifecycle.LiveData
import com.solronix.android.auto.carplay.mvvm.roomDb.Database_Impl
import database.entity.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DaoTest {
    /**
     * Ids starting at 1 in every test rely on each test starting with an empty database.
     */
    private val db = Database_Impl(RuntimeEnvironment.getApplication())

    /**
     * Polls for up to 5 s, idling the main looper each time, because Room posts LiveData values
     * there; entities compare with equals.
     */
    private fun <T> LiveData<T>.waitFor(expected: T) {
        val end = System.currentTimeMillis() + 5000
        while (value != expected) {
            check(System.currentTimeMillis() < end) { "LiveData shows $value, not $expected" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun recipientsLiveDataFollowsInsertsDeletesAndSurvivesAFailedInsert() = runBlocking {
        val dao = db.recipientDao()
        // Id 0 leaves the id to Room, which hands out 1, 2, 3 in insert order.
        dao.insert(EmailEntry(0, "a@x.io"))
        dao.insert(EmailEntry(0, "b@x.io"))
        // The observer keeps the LiveData active; Room runs the query only while it has one.
        val all = dao.getAllRecipients().apply { observeForever {} }
        all.waitFor(listOf(EmailEntry(1, "a@x.io"), EmailEntry(2, "b@x.io")))
        dao.deleteByName("a@x.io")
        all.waitFor(listOf(EmailEntry(2, "b@x.io")))
        // INSERT OR ABORT on a stored id: throws, stores nothing, ends its transaction.
        assertThrows(SQLiteConstraintException::class.java) { runBlocking { dao.insert(EmailEntry(2, "c@x.io")) } }
        // The failed insert stored nothing, so the next generated id is 2 + 1 = 3, and the
        // observer still gets updates.
        dao.insert(EmailEntry(0, "d@x.io"))
        all.waitFor(listOf(EmailEntry(2, "b@x.io"), EmailEntry(3, "d@x.io")))
    }

    @Test
    fun documentsInsertAndDeleteById() = runBlocking {
        val dao = db.documentDao()
        dao.insert(DocumentEntity(0, "Licence", "content://doc/1"))
        dao.insert(DocumentEntity(0, "Insurance", "content://doc/2"))
        val all = dao.getAllDocuments().apply { observeForever {} }
        all.waitFor(listOf(DocumentEntity(1, "Licence", "content://doc/1"), DocumentEntity(2, "Insurance", "content://doc/2")))
        dao.deleteById(1)
        all.waitFor(listOf(DocumentEntity(2, "Insurance", "content://doc/2")))
    }

    @Test
    fun monthsAndServices() = runBlocking {
        val dao = db.monthServiceDao()
        val may = "May 2024"
        val june = "June 2024"
        dao.insertMonth(MonthEntity(0, may))
        dao.insertMonth(MonthEntity(0, june))
        dao.insertService(ServiceEntity(0, 40, may, "Oil"))
        dao.insertService(ServiceEntity(0, 15, june, "Wash"))
        dao.insertService(ServiceEntity(0, 25, may, "Tyres"))
        // Only May's services, in insert order; id 2 belongs to June.
        assertEquals(listOf(ServiceEntity(1, 40, may, "Oil"), ServiceEntity(3, 25, may, "Tyres")), dao.getServicesByMonth(may))
        assertEquals(listOf(MonthEntity(1, may), MonthEntity(2, june)), dao.getAllMonths())
        // Id 2 is already taken by Wash, so this insert aborts.
        assertThrows(SQLiteConstraintException::class.java) { runBlocking { dao.insertService(ServiceEntity(2, 9, may, "Dup")) } }
        dao.deleteById(1)
        assertEquals(listOf(ServiceEntity(3, 25, may, "Tyres")), dao.getServicesByMonth(may))
        // Deleting a service leaves its month in place.
        assertEquals(2, dao.getAllMonths().size)
        // June and its service must survive deleting May.
        dao.deleteByMonthName(may)
        assertEquals(listOf(MonthEntity(2, june)), dao.getAllMonths())
        assertEquals(listOf(ServiceEntity(2, 15, june, "Wash")), dao.getServicesByMonth(june))
    }
}
