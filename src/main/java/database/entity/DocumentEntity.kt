package database.entity

/**
 * A row of the documents table. An id of 0 gets a generated one.
 */
data class DocumentEntity(val id: Int, val name: String, val image: String)
