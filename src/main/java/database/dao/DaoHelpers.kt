@file:Suppress("UNUSED_PARAMETER")

package database.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import database.entity.DocumentEntity
import database.entity.EmailEntry
import database.entity.MonthEntity
import database.entity.ServiceEntity
import java.util.concurrent.Callable

// A kind of 0 is the only form of a helper that serves one statement. nullif(?, 0) lets an id of 0
// take a generated one.

/**
 * Inserts a document; an id already stored fails the insert.
 */
class DocumentInsertionAdapter(database: RoomDatabase, kind: Int) : EntityInsertionAdapter<DocumentEntity>(database) {
    /**
     * OR ABORT: a failing row undoes only this statement's changes.
     */
    override fun createQuery() = "INSERT OR ABORT INTO documents (id, name, image) VALUES (nullif(?, 0), ?, ?)"

    override fun bind(stmt: SupportSQLiteStatement, entity: DocumentEntity) {
        // Any id other than 0 is inserted as given.
        stmt.bindLong(1, entity.id.toLong())
        stmt.bindString(2, entity.name)
        stmt.bindString(3, entity.image)
    }
}

/**
 * Deletes the document with the bound id.
 */
class DocumentClearStatement(database: RoomDatabase, kind: Int) : SharedSQLiteStatement(database) {
    /**
     * The caller binds the id before each run; the compiled statement is shared and reused.
     */
    override fun createQuery() = "DELETE FROM documents WHERE id = ?"
}

/**
 * Reads every row of the documents query.
 */
class DocumentsLoader(private val dao: DocumentDao_Impl, private val statement: RoomSQLiteQuery) : Callable<List<DocumentEntity>> {
    /**
     * use closes the cursor even when reading a row throws.
     */
    override fun call(): List<DocumentEntity> = DBUtil.query(dao.database, statement, false).use { cursor ->
        val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
        val name = CursorUtil.getColumnIndexOrThrow(cursor, "name")
        val image = CursorUtil.getColumnIndexOrThrow(cursor, "image")
        // An empty result gives an empty list.
        buildList { while (cursor.moveToNext()) add(DocumentEntity(cursor.getInt(id), cursor.getString(name), cursor.getString(image))) }
    }
}

/**
 * Inserts a month.
 */
class MonthInsertionAdapter(database: RoomDatabase, kind: Int) : EntityInsertionAdapter<MonthEntity>(database) {
    /**
     * Nothing here stops two rows with the same monthName; MainRepository checks before inserting.
     */
    override fun createQuery() = "INSERT OR ABORT INTO month (id, monthName) VALUES (nullif(?, 0), ?)"

    override fun bind(stmt: SupportSQLiteStatement, entity: MonthEntity) {
        stmt.bindLong(1, entity.id.toLong())
        stmt.bindString(2, entity.monthName)
    }
}

/**
 * Inserts a service.
 */
class ServiceInsertionAdapter(database: RoomDatabase, kind: Int) : EntityInsertionAdapter<ServiceEntity>(database) {
    override fun createQuery() =
        "INSERT OR ABORT INTO service (id, expense, monthName, serviceName) VALUES (nullif(?, 0), ?, ?, ?)"

    /**
     * expense is widened to Long for binding, and SQLite stores it as INTEGER.
     */
    override fun bind(stmt: SupportSQLiteStatement, entity: ServiceEntity) {
        stmt.bindLong(1, entity.id.toLong())
        stmt.bindLong(2, entity.expense.toLong())
        stmt.bindString(3, entity.monthName)
        stmt.bindString(4, entity.serviceName)
    }
}

/**
 * Deletes the month with the bound name.
 */
class MonthServiceClearStatement(database: RoomDatabase, kind: Int) : SharedSQLiteStatement(database) {
    /**
     * Removes only month rows; services keep their monthName and are not deleted here.
     */
    override fun createQuery() = "DELETE FROM month WHERE monthName = ?"
}

/**
 * Inserts a recipient.
 */
class RecipientInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<EmailEntry>(database) {
    override fun createQuery() = "INSERT OR ABORT INTO recipients (id, email) VALUES (nullif(?, 0), ?)"

    override fun bind(stmt: SupportSQLiteStatement, entity: EmailEntry) {
        stmt.bindLong(1, entity.id.toLong())
        stmt.bindString(2, entity.email)
    }
}

/**
 * Kind 0 deletes the recipients with the bound email; kind 1 deletes the service with the bound id.
 */
class DeleteStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    /**
     * Any kind other than 0 gives the service delete.
     */
    override fun createQuery() = if (kind == 0) "DELETE FROM recipients WHERE email = ?" else "DELETE FROM service WHERE id = ?"
}

/**
 * Reads every row of the recipients query.
 */
class RecipientsLoader(private val dao: RecipientDao_Impl, private val statement: RoomSQLiteQuery) : Callable<List<EmailEntry>> {
    /**
     * use closes the cursor even when reading a row throws.
     */
    override fun call(): List<EmailEntry> = DBUtil.query(dao.database, statement, false).use { cursor ->
        val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
        val email = CursorUtil.getColumnIndexOrThrow(cursor, "email")
        // An empty result gives an empty list.
        buildList { while (cursor.moveToNext()) add(EmailEntry(cursor.getInt(id), cursor.getString(email))) }
    }
}
