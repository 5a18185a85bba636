// Stands in for a DivKit callback (plain).
package callbacks

open class DivCallback
