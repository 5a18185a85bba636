/*
 * Reads and writes month rows, and the service rows filed under a month name, through Room. Every
 * method runs inside CoroutinesRoom.execute on the shared database. Inserts go through one
 * insertion adapter per table, and deletes go through reusable compiled statements, each in its
 * own transaction. The two queries each acquire a fresh RoomSQLiteQuery, map cursor rows into
 * entities, and release both the cursor and the query when done.
 */
package database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.solronix.android.auto.carplay.mvvm.roomDb.Database_Impl
import database.entity.MonthEntity
import database.entity.ServiceEntity
import java.util.concurrent.Callable

public class MonthServiceDao_Impl(
    database: Database_Impl,
  ) : MonthServiceDao {

      val database: Database_Impl

      /**
       * Writes MonthEntity rows; serviceInsertionAdapter is its counterpart for ServiceEntity.
       */
      val insertionAdapter: MonthInsertionAdapter

      val serviceInsertionAdapter: ServiceInsertionAdapter

      /**
       * Built with 0 and bound with a month name in deleteByMonthName; like deleteStatement, it is
       * created once and acquired and released on each call.
       */
      val clearStatement: MonthServiceClearStatement

      val deleteStatement: DeleteStatement

      init {
          this.database = database
          // Each adapter and statement is created once here and reused by every call.
          this.insertionAdapter = MonthInsertionAdapter(database, 0)
          this.serviceInsertionAdapter = ServiceInsertionAdapter(database, 0)
          this.clearStatement = MonthServiceClearStatement(database, 0)
          // Kind 1 deletes a service row by id, for deleteById.
          this.deleteStatement = DeleteStatement(database, 1)
      }

      public override suspend fun insertMonth(month: MonthEntity): Unit {
          return CoroutinesRoom.execute(database, Callable {
              // setTransactionSuccessful() is reached only when insert() returns without throwing.
              // endTransaction() always runs, so a failed insert is ended without it.
              database.beginTransaction()
              try {
                  insertionAdapter.insert(month)
                  database.setTransactionSuccessful()
              } finally {
                  database.endTransaction()
              }
          }
          )
      }

      public override suspend fun deleteByMonthName(monthName: String): Unit {
          return CoroutinesRoom.execute(database, Callable {
              // The statement is given back through release() even when execution throws.
              val _stmt: SupportSQLiteStatement = clearStatement.acquire()
              var _argIndex: Int = 1
              // The month name binds to placeholder 1; the row count from executeUpdateDelete is
              // dropped, so a name that matches no rows completes without error.
              _stmt.bindString(_argIndex, monthName)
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

      public override suspend fun insertService(service: ServiceEntity): Unit {
          return CoroutinesRoom.execute(database, Callable {
              // setTransactionSuccessful() is reached only when insert() returns without throwing.
              // endTransaction() always runs, so a failed insert is ended without it.
              database.beginTransaction()
              try {
                  serviceInsertionAdapter.insert(service)
                  database.setTransactionSuccessful()
              } finally {
                  database.endTransaction()
              }
          }
          )
      }

      public override suspend fun getServicesByMonth(monthName: String): List<ServiceEntity> {
          val _sql: String = "SELECT * FROM service WHERE monthName = ?"
          // The 1 is the number of ? placeholders, which the bindString below fills.
          val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
          var _argIndex: Int = 1
          _statement.bindString(_argIndex, monthName)
          // The signal is passed along with the Callable so that cancelling the calling coroutine
          // can interrupt the running query.
          val _cancellationSignal: CancellationSignal = CancellationSignal()
          return CoroutinesRoom.execute(database, _cancellationSignal, object : Callable<List<ServiceEntity>> {
              public override fun call(): List<ServiceEntity> {
                  val _cursor: Cursor = DBUtil.query(database, _statement, false)
                  try {
                      // Column positions are looked up by name once, before the loop, so the order
                      // of columns from SELECT * does not matter; a missing column throws instead
                      // of reading the wrong field.
                      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                      val _cursorIndexOfMonthName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "monthName")
                      val _cursorIndexOfServiceName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceName")
                      val _cursorIndexOfExpense: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "expense")
                      // The capacity comes from the row count; when there are no rows, the loop
                      // never runs and an empty list is returned.
                      val _result: MutableList<ServiceEntity> = ArrayList<ServiceEntity>(_cursor.getCount())
                      while (_cursor.moveToNext()) {
                          val _item: ServiceEntity
                          val _tmpId: Int
                          _tmpId = _cursor.getInt(_cursorIndexOfId)
                          val _tmpMonthName: String
                          _tmpMonthName = _cursor.getString(_cursorIndexOfMonthName)
                          val _tmpServiceName: String
                          _tmpServiceName = _cursor.getString(_cursorIndexOfServiceName)
                          val _tmpExpense: Int
                          _tmpExpense = _cursor.getInt(_cursorIndexOfExpense)
                          // The constructor takes id, expense, monthName, serviceName, which is
                          // not the order the columns are read above: a row with id 3, monthName
                          // "May", serviceName "Fuel" and expense 40 becomes ServiceEntity(3, 40,
                          // "May", "Fuel").
                          _item = ServiceEntity(_tmpId,_tmpExpense,_tmpMonthName,_tmpServiceName)
                          _result.add(_item)
                      }
                      return _result
                  } finally {
                      // The cursor is closed and the query released both on success and on a
                      // thrown exception, so each call gives back the RoomSQLiteQuery it acquired.
                      _cursor.close()
                      _statement.release()
                  }
              }
          }
          )
      }

      public override suspend fun getAllMonths(): List<MonthEntity> {
          val _sql: String = "SELECT * FROM month"
          // There are no placeholders, so the argument count is 0.
          val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
          val _cancellationSignal: CancellationSignal = CancellationSignal()
          return CoroutinesRoom.execute(database, _cancellationSignal, object : Callable<List<MonthEntity>> {
              public override fun call(): List<MonthEntity> {
                  val _cursor: Cursor = DBUtil.query(database, _statement, false)
                  try {
                      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                      val _cursorIndexOfMonthName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "monthName")
                      // Follows the same pattern as getServicesByMonth: indexes are looked up
                      // once, the list is presized, and the cursor and query are released in
                      // finally; an empty month table yields an empty list.
                      val _result: MutableList<MonthEntity> = ArrayList<MonthEntity>(_cursor.getCount())
                      while (_cursor.moveToNext()) {
                          val _item: MonthEntity
                          val _tmpId: Int
                          _tmpId = _cursor.getInt(_cursorIndexOfId)
                          val _tmpMonthName: String
                          _tmpMonthName = _cursor.getString(_cursorIndexOfMonthName)
                          _item = MonthEntity(_tmpId,_tmpMonthName)
                          _result.add(_item)
                      }
                      return _result
                  } finally {
                      _cursor.close()
                      _statement.release()
                  }
              }
          }
          )
      }

      public override suspend fun deleteById(id: Int): Unit {
          return CoroutinesRoom.execute(database, Callable {
              // The statement is given back through release() even when execution throws.
              val _stmt: SupportSQLiteStatement = deleteStatement.acquire()
              var _argIndex: Int = 1
              // The Int id is widened to Long for bindLong and bound to placeholder 1 of the
              // kind-1 delete statement.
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
                  deleteStatement.release(_stmt)
              }
          }
          )
      }
  }
