package items

/**
 * A help picture for one connection method.
 */
data class QaItem(val image: Int)
