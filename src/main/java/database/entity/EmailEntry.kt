package database.entity

/**
 * A row of the recipients table. An id of 0 gets a generated one.
 */
data class EmailEntry(val id: Int, val email: String)
