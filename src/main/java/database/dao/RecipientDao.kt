package database.dao

import androidx.lifecycle.LiveData
import database.entity.EmailEntry

/**
 * The recipients table.
 */
interface RecipientDao {
    /**
     * Must run in a coroutine; a live observer of getAllRecipients then gets the new list.
     */
    suspend fun insert(recipient: EmailEntry)

    /** Deletes the recipients whose email is [name]. */
    suspend fun deleteByName(name: String)

    /** All recipients, queried again whenever the table changes while observed. */
    fun getAllRecipients(): LiveData<List<EmailEntry>>
}
