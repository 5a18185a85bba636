package database.dao

import androidx.lifecycle.LiveData
import database.entity.DocumentEntity

/**
 * The documents table.
 */
interface DocumentDao {
    /**
     * Suspending, so it must be called from a coroutine or another suspend function.
     */
    suspend fun insert(document: DocumentEntity)

    suspend fun deleteById(id: Int)

    /** All documents, queried again whenever the table changes while observed. */
    fun getAllDocuments(): LiveData<List<DocumentEntity>>
}
