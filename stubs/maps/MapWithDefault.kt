// Stands in for the stdlib's internal MapWithDefault.
package maps

interface MapWithDefault<K, out V> : Map<K, V> {
    val map: Map<K, V>
    /** The stored value of [key] (null included), else the default computed for it. */
    fun getOrImplicitDefault(key: K): V
}

class DefaultMap<K, out V>(override val map: Map<K, V>, private val default: (key: K) -> V) :
    MapWithDefault<K, V>, Map<K, V> by map {
    @Suppress("UNCHECKED_CAST")
    override fun getOrImplicitDefault(key: K): V = if (map.containsKey(key)) map[key] as V else default(key)
    override fun equals(other: Any?) = map == other
    override fun hashCode() = map.hashCode()
    override fun toString() = map.toString()
}
