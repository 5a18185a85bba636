/*
 * Stores, deletes and observes document rows through Room. Each write runs inside
 * CoroutinesRoom.execute, which suspends the caller until the Callable finishes, and runs inside
 * its own begin/endTransaction pair on the shared database. Inserts go through insertionAdapter
 * and deletes through the reusable clearStatement. getAllDocuments returns LiveData that the
 * invalidation tracker refreshes when the documents table changes.
 */
package database.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.solronix.android.auto.carplay.mvvm.roomDb.Database_Impl
import database.entity.DocumentEntity
import java.util.concurrent.Callable

public class DocumentDao_Impl(
    database: Database_Impl,
  ) : DocumentDao {

      val database: Database_Impl

      val insertionAdapter: DocumentInsertionAdapter

      /**
       * One compiled statement shared by every deleteById call; each call pairs acquire() with
       * release().
       */
      val clearStatement: DocumentClearStatement

      init {
          this.database = database
          this.insertionAdapter = DocumentInsertionAdapter(database, 0)
          this.clearStatement = DocumentClearStatement(database, 0)
      }

      public override suspend fun insert(document: DocumentEntity): Unit {
          // setTransactionSuccessful() is reached only when insert() returns without throwing.
          // endTransaction() always runs, so a failed insert is ended without it.
          return CoroutinesRoom.execute(database, Callable {
              database.beginTransaction()
              try {
                  insertionAdapter.insert(document)
                  database.setTransactionSuccessful()
              } finally {
                  database.endTransaction()
              }
          }
          )
      }

      public override suspend fun deleteById(id: Int): Unit {
          return CoroutinesRoom.execute(database, Callable {
              // The statement is given back through release() even when execution throws.
              val _stmt: SupportSQLiteStatement = clearStatement.acquire()
              // SQLite parameters are 1-based, so the id binds to the first placeholder, widened
              // to Long because bindLong takes a Long.
              var _argIndex: Int = 1
              _stmt.bindLong(_argIndex, id.toLong())
              try {
                  database.beginTransaction()
                  try {
                      _stmt.executeUpdateDelete()
                      database.setTransactionSuccessful()
                  } finally {
                      database.endTransaction()
                  }
              } finally {
                  clearStatement.release(_stmt)
              }
          }
          )
      }

      public override fun getAllDocuments(): LiveData<List<DocumentEntity>> {
          val _sql: String = "SELECT * FROM documents"
          val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
          // The LiveData is keyed to the documents table name, so writes to that table, such as
          // insert and deleteById, make the loader run the query again.
          return database.invalidationTracker.createLiveData(arrayOf("documents"), DocumentsLoader(this, _statement))
      }
  }
