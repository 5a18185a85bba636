package app.support

/**
 * The result is a copy, so later changes to the source list do not show in it.
 */
object CollectionUtils {
    /**
     * A new ArrayList holding the list's elements in order.
     */
    @JvmStatic
    fun <T> toArrayList(list: List<T>): ArrayList<T> = ArrayList(list)
}
