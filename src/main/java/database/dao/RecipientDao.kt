package database.dao

import database.entity.EmailEntry
import x0.j_2

/**
 * The recipients table.
 */
interface RecipientDao {
    suspend fun insert(recipient: EmailEntry)

    /** Deletes the recipients whose email is [name]. */
    suspend fun deleteByName(name: String)

    /** All recipients, queried again whenever the table changes while observed. */
    fun getAllRecipients(): j_2<List<EmailEntry>>
}
