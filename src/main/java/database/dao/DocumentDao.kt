package database.dao

import database.entity.DocumentEntity
import x0.j_2

/**
 * The documents table.
 */
interface DocumentDao {
    suspend fun insert(document: DocumentEntity)

    suspend fun deleteById(id: Int)

    /** All documents, queried again whenever the table changes while observed. */
    fun getAllDocuments(): j_2<List<DocumentEntity>>
}
