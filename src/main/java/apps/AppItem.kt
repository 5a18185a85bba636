package apps

/**
 * A row of ItemListAdapter: the service name it reports when tapped and its icon.
 */
interface AppItem {
    /**
     * The string reported on tap, so it should tell rows apart.
     */
    val service: String
    /**
     * An Android resource id, not an image itself.
     */
    val icon: Int
}
