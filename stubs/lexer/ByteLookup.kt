// Stands in for the JSON lexer's char-to-token-class table.
package lexer

object ByteLookup {
    /**
     * Token class of each char below 126: 0 other, 1 '"', 2 '\', 3 whitespace, 4 ',', 5 ':',
     * 6 '{', 7 '}', 8 '[', 9 ']', 127 any other control char.
     */
    @JvmField
    val table = ByteArray(126).also { t ->
        for (c in 0 until 0x20) t[c] = 127
        for (c in "\t\n\r") t[c.code] = 3
        // Char i of this string has class i + 1.
        "\"\\ ,:{}[]".forEachIndexed { i, c -> t[c.code] = (i + 1).toByte() }
    }
}
