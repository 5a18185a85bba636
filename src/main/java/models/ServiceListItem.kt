package models

/**
 * Rows of the maintenance list: a month header with its total, then that month's services.
 */
sealed class ServiceListItem {
    data class Header(val title: String, val price: Int) : ServiceListItem()

    /**
     * time is already text for display; price stays an Int like ServiceEntity.expense.
     */
    data class Service(val id: Int, val title: String, val time: String, val price: Int) : ServiceListItem()
}
