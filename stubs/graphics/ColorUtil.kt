// Stands in for androidx core's ColorUtils.
package graphics

object ColorUtil {
    @JvmField
    val tempArray = ThreadLocal<DoubleArray>()
    /** [foreground] over [background], alpha-composited. */
    @JvmStatic
    fun compositeColors(foreground: Int, background: Int): Int {
        val fgA = foreground ushr 24
        val bgA = background ushr 24
        val a = 0xFF - (0xFF - bgA) * (0xFF - fgA) / 0xFF
        fun channel(shift: Int): Int {
            if (a == 0) return 0
            val fg = (foreground shr shift) and 0xFF
            val bg = (background shr shift) and 0xFF
            return (0xFF * fg * fgA + bg * bgA * (0xFF - fgA)) / (a * 0xFF)
        }
        return (a shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0)
    }
    @JvmStatic
    fun setAlphaComponent(color: Int, alpha: Int): Int {
        require(alpha in 0..255) { "alpha must be between 0 and 255." }
        return (color and 0x00ffffff) or (alpha shl 24)
    }
}
