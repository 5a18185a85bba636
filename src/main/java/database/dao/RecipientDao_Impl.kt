/*
 * Keeps recipient email entries in Room: insert adds an EmailEntry, deleteByName removes rows by
 * name, and getAllRecipients observes the recipients table. Writes run through
 * CoroutinesRoom.execute, which suspends the caller while each write runs in its own transaction
 * on the shared database. The delete reuses one compiled statement that is acquired, bound and
 * released on each call.
 */
package database.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.solronix.android.auto.carplay.mvvm.roomDb.Database_Impl
import database.entity.EmailEntry
import java.util.concurrent.Callable

public class RecipientDao_Impl(
    database: Database_Impl,
  ) : RecipientDao {

      val database: Database_Impl

      val insertionAdapter: RecipientInsertionAdapter

      val deleteStatement: DeleteStatement

      init {
          this.database = database
          this.insertionAdapter = RecipientInsertionAdapter(database)
          // Built with 0; deleteByName binds a single name string to it at placeholder 1.
          this.deleteStatement = DeleteStatement(database, 0)
      }

      public override suspend fun insert(recipient: EmailEntry): Unit {
          // setTransactionSuccessful() is reached only when insert() returns without throwing.
          // endTransaction() always runs, so a failed insert is ended without it.
          return CoroutinesRoom.execute(database, Callable {
              database.beginTransaction()
              try {
                  insertionAdapter.insert(recipient)
                  database.setTransactionSuccessful()
              } finally {
                  database.endTransaction()
              }
          }
          )
      }

      public override suspend fun deleteByName(name: String): Unit {
          return CoroutinesRoom.execute(database, Callable {
              // The statement is given back through release() even when execution throws.
              val _stmt: SupportSQLiteStatement = deleteStatement.acquire()
              var _argIndex: Int = 1
              _stmt.bindString(_argIndex, name)
              try {
                  database.beginTransaction()
                  try {
                      // The affected row count is discarded, so deleting a name that has no rows
                      // completes without error.
                      _stmt.executeUpdateDelete()
                      database.setTransactionSuccessful()
                  } finally {
                      database.endTransaction()
                  }
              } finally {
                  deleteStatement.release(_stmt)
              }
          }
          )
      }

      public override fun getAllRecipients(): LiveData<List<EmailEntry>> {
          val _sql: String = "SELECT * FROM recipients"
          // The query has no placeholders, hence the argument count of 0.
          val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
          // Keyed to the recipients table name, so inserts and deletes there make the loader run
          // the query again for observers.
          return database.invalidationTracker.createLiveData(arrayOf("recipients"), RecipientsLoader(this, _statement))
      }
  }
