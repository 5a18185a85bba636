// Stands in for a wrapped value type.
package values

interface Value

class ValueImpl(val value: Any?) : Value
