// Stands in for kotlinx-serialization-json's writer internals.
package app.json.base

interface JsonSink {
    fun writeChar(value: Char)
    fun writeString(value: String)
    fun writeRaw(value: String)
    fun writeLong(value: Long)
}

/**
 * For chars below 93: FLAGS 0 needs no escape, 1 takes REPLACEMENTS ("\u00XX" for control
 * chars), any other flag is the letter written after a backslash.
 */
object JsonEscapes {
    @JvmField
    val REPLACEMENTS = arrayOfNulls<String>(93)
    @JvmField
    val FLAGS = ByteArray(93)
    init {
        for (c in 0 until 0x20) {
            FLAGS[c] = 1
            REPLACEMENTS[c] = "\\u" + Integer.toHexString(c).padStart(4, '0')
        }
        for ((c, letter) in listOf('\b' to 'b', '\t' to 't', '\n' to 'n', '\u000c' to 'f', '\r' to 'r', '"' to '"', '\\' to '\\')) {
            FLAGS[c.code] = letter.code.toByte()
            REPLACEMENTS[c.code] = "\\" + letter
        }
    }
}

object JsonBuffers {
    const val MAX_POOLED = 2 * 1024 * 1024
}
