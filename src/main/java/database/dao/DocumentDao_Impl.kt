package database.dao

import com.solronix.android.auto.carplay.mvvm.roomDb.Database_Impl
import database.entity.DocumentEntity
import java.util.concurrent.Callable
import x0.h_2
import x0.j_2

public class DocumentDao_Impl(
    database: Database_Impl,
  ) : DocumentDao {

      val database: Database_Impl

      val insertionAdapter: DocumentInsertionAdapter

      val clearStatement: DocumentClearStatement

      init {
          this.database = database
          this.insertionAdapter = DocumentInsertionAdapter(database, 0)
          this.clearStatement = DocumentClearStatement(database, 0)
      }

      public override suspend fun insert(document: DocumentEntity): Unit {
          // o() is reached only when f() returns without throwing. j() always runs, so a failed
          // insert is ended without o().
          return androidx.room.a_2.b(database, Callable {
              database.c()
              try {
                  insertionAdapter.f(document)
                  database.o()
              } finally {
                  database.j()
              }
          }
          )
      }

      public override suspend fun deleteById(id: Int): Unit {
          return androidx.room.a_2.b(database, Callable {
              // The statement is given back through d() even when execution throws.
              val _stmt: E0.f_2 = clearStatement.a()
              var _argIndex: Int = 1
              // Bind indexes start at 1, and id fills the single placeholder.
              _stmt.p(_argIndex, id)
              try {
                  database.c()
                  try {
                      _stmt.C()
                      database.o()
                  } finally {
                      database.j()
                  }
              } finally {
                  clearStatement.d(_stmt)
              }
          }
          )
      }

      public override fun getAllDocuments(): j_2<List<DocumentEntity>> {
          val _sql: String = "SELECT * FROM documents"
          val _statement: h_2 = h_2.c(0, _sql)
          // "documents" is the table _sql reads, so keep the two in step.
          return database.e.a(arrayOf("documents"), DocumentsLoader(this, _statement))
      }
  }
