package database.dao

import com.solronix.android.auto.carplay.mvvm.roomDb.Database_Impl
import database.entity.EmailEntry
import java.util.concurrent.Callable
import x0.h_2
import x0.j_2

public class RecipientDao_Impl(
    database: Database_Impl,
  ) : RecipientDao {

      val database: Database_Impl

      val insertionAdapter: RecipientInsertionAdapter

      val deleteStatement: RecipientDeleteStatement

      init {
          this.database = database
          this.insertionAdapter = RecipientInsertionAdapter(database)
          this.deleteStatement = RecipientDeleteStatement(database, 0)
      }

      public override suspend fun insert(recipient: EmailEntry): Unit {
          // o() is reached only when f() returns without throwing. j() always runs, so a failed
          // insert is ended without o().
          return androidx.room.a_2.b(database, Callable {
              database.c()
              try {
                  insertionAdapter.f(recipient)
                  database.o()
              } finally {
                  database.j()
              }
          }
          )
      }

      public override suspend fun deleteByName(name: String): Unit {
          return androidx.room.a_2.b(database, Callable {
              // The statement is given back through d() even when execution throws.
              val _stmt: E0.f_2 = deleteStatement.a()
              var _argIndex: Int = 1
              // Bind indexes start at 1, and name fills the single placeholder.
              _stmt.f(_argIndex, name)
              try {
                  database.c()
                  try {
                      _stmt.C()
                      database.o()
                  } finally {
                      database.j()
                  }
              } finally {
                  deleteStatement.d(_stmt)
              }
          }
          )
      }

      public override fun getAllRecipients(): j_2<List<EmailEntry>> {
          val _sql: String = "SELECT * FROM recipients"
          val _statement: h_2 = h_2.c(0, _sql)
          // "recipients" is the table _sql reads, so keep the two in step.
          return database.e.a(arrayOf("recipients"), RecipientsLoader(this, _statement))
      }
  }
