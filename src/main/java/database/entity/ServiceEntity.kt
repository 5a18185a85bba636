package database.entity

/**
 * A row of the service table: one expense in a month. An id of 0 gets a generated one.
 */
data class ServiceEntity(val id: Int, val expense: Int, val monthName: String, val serviceName: String)
