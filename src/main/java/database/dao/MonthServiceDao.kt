package database.dao

import database.entity.MonthEntity
import database.entity.ServiceEntity

/**
 * The month and service tables.
 */
interface MonthServiceDao {
    suspend fun insertMonth(month: MonthEntity)

    /**
     * Matches on the month's name rather than its id.
     */
    suspend fun deleteByMonthName(monthName: String)

    suspend fun insertService(service: ServiceEntity)

    /**
     * Only services stored under exactly this month name.
     */
    suspend fun getServicesByMonth(monthName: String): List<ServiceEntity>

    suspend fun getAllMonths(): List<MonthEntity>

    /** Deletes the service row with this id. */
    suspend fun deleteById(id: Int)
}
