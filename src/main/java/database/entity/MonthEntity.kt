package database.entity

/**
 * A row of the month table. An id of 0 gets a generated one; a month name already stored is not
 * stored again.
 */
data class MonthEntity(val id: Int, val monthName: String)
