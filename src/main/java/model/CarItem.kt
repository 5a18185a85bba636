package model

import apps.AppItem

/**
 * A car type on the selection grid; its name is the service the grid reports.
 */
data class CarItem(val name: String, override val icon: Int) : AppItem {
    /**
     * Read from name every time, so the two can never differ.
     */
    override val service: String get() = name
}
