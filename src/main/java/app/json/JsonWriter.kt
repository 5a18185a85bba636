/*
 * Depending on the constructor, holds one of four things, and kind records which: a growable char
 * array that JSON text is built into (kind 2), a deque pool of reusable char arrays, a
 * BillingResult with a code (kind 3), or a string with a code (kind 0). Only kind 2 stores a
 * CharArray, so the write methods and toString output apply to it. Each write method calls
 * ensureCapacity before writing at used, and ensureCapacity may replace myBuffer with a larger
 * copy. In pool mode, release and takeBuffer share myBuffer as the deque and used as the total
 * pooled length, both under the instance lock.
 */
package app.json

import app.json.base.JsonBuffers
import app.json.base.JsonEscapes
import app.json.base.JsonSink
import com.android.billingclient.api.BillingResult

open class JsonWriter : JsonSink {

    val kind: Int
    var myBuffer: Any? = null
    var used = 0

    constructor(result: BillingResult, code: Int) {
        kind = 3
        myBuffer = result
        used = code
    }

    constructor(kind: Int) {
        this.kind = kind
        // Every kind but 2 starts with an empty pool of char arrays; kind 2 starts with an empty
        // CharArray that ensureCapacity grows
        if (kind != 2) {
            myBuffer = ArrayDeque<CharArray>()
        } else {
            myBuffer = CharArray(0)
        }
    }

    constructor(code: Int, text: String) {
        kind = 0
        used = code
        myBuffer = text
    }

    override fun writeChar(value: Char) {
        ensureCapacity(used, 1)
        val buffer = myBuffer as CharArray
        buffer[used++] = value
    }

    override fun writeString(value: String) {
        val length = value.length
        val end = 2 + length
        // end reserves the two quotes plus the raw characters; escapes reserve more later, one
        // step at a time.
        ensureCapacity(used, end)

        val buffer = myBuffer as CharArray
        val start = used++
        buffer[start] = '"'

        val dataStart = used
        val dataEnd = dataStart + length
        // The string is copied in one pass before any check; if no character needs escaping, only
        // the closing quote remains to write.
        value.toCharArray(buffer, dataStart, 0, length)

        var idx = dataStart
        while (idx < dataEnd) {
            val ch = buffer[idx]
            var mapped = false
            if (ch.code < JsonEscapes.FLAGS.size) {
                val flag = JsonEscapes.FLAGS[ch.code]
                if (flag.toInt() != 0) {
                    mapped = true
                }
            }
            if (mapped) {
                // scan is the matching index into value. From here the output can run ahead of the
                // copied text and overwrite it, so characters are read from value, not from the
                // buffer.
                var scan = idx - dataStart
                while (scan < length) {
                    // ensureCapacity can swap myBuffer for a new array, so each write below casts
                    // myBuffer again instead of reusing buffer.
                    ensureCapacity(idx, 2)
                    val ch2 = value[scan]
                    if (ch2.code >= JsonEscapes.FLAGS.size) {
                        (myBuffer as CharArray)[idx++] = ch2
                        scan++
                        continue
                    }
                    val flag = JsonEscapes.FLAGS[ch2.code]
                    val f = flag.toInt()
                    if (f == 0) {
                        (myBuffer as CharArray)[idx++] = ch2
                        scan++
                        continue
                    }
                    // Flag 1 writes a replacement string of any length from REPLACEMENTS; any
                    // other nonzero flag is written as a backslash followed by the flag value as a
                    // char.
                    if (f == 1) {
                        val replacement = JsonEscapes.REPLACEMENTS[ch2.code]!!
                        val rLen = replacement.length
                        ensureCapacity(idx, rLen)
                        replacement.toCharArray(myBuffer as CharArray, idx, 0, rLen)
                        idx += replacement.length
                        scan++
                        continue
                    }
                    val out = myBuffer as CharArray
                    out[idx] = '\\'
                    out[idx + 1] = f.toChar()
                    idx += 2
                    scan++
                }
                ensureCapacity(idx, 1)
                val endQuote = idx++
                (myBuffer as CharArray)[endQuote] = '"'
                used = idx
                return
            }
            idx++
        }

        // Example: used is 0 and value is "ab", with both flags zero. The quote goes at 0, the
        // letters at 1 and 2, the closing quote at 3, and used becomes 4.
        val endQuote = dataEnd
        val closing = dataEnd + 1
        buffer[endQuote] = '"'
        used = closing
    }

    override fun writeRaw(value: String) {
        val length = value.length
        if (length == 0) return
        ensureCapacity(used, length)
        value.toCharArray(myBuffer as CharArray, used, 0, value.length)
        used += length
    }

    override fun writeLong(value: Long) {
        writeRaw(value.toString())
    }

    /**
     * Growth targets twice start, or end if that is larger. Example: size 10, start 8, need 4
     * gives end 12, so the buffer grows to 16. With start 2 and need 20 it grows to 22.
     */
    open fun ensureCapacity(start: Int, need: Int) {
        val end = start + need
        val charsBuffer = myBuffer as CharArray
        if (charsBuffer.size > end) return

        var target = start shl 1
        if (end > target) {
            target = end
        }
        val copy = charsBuffer.copyOf(target)
        myBuffer = copy
    }

    /**
     * An array is kept only while the pooled total stays under JsonBuffers.MAX_POOLED; otherwise
     * it is dropped, and used is unchanged.
     */
    open fun release(pooled: CharArray) {
        synchronized(this) {
            val next = used + pooled.size
            if (next < JsonBuffers.MAX_POOLED) {
                used = used + pooled.size
                @Suppress("UNCHECKED_CAST")
                val free = myBuffer as ArrayDeque<CharArray>
                free.addLast(pooled)
            }
        }
    }

    /**
     * Takes the most recently released array (last in, first out), so its size is whatever was
     * released, not limit. A new array of limit chars is made only when the pool is empty.
     */
    open fun takeBuffer(limit: Int): CharArray {
        val reused = synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            val sizeFn = myBuffer as ArrayDeque<CharArray>
            val next = if (sizeFn.isEmpty()) null else sizeFn.removeLast()
            if (next != null) {
                used -= next.size
            }
            next
        }
        if (reused != null) {
            return reused
        }
        return CharArray(limit)
    }

    override fun toString(): String {
        return when (kind) {
            // Returns only the first used chars, not the spare capacity that follows them.
            2 -> String(myBuffer as CharArray, 0, used)
            else -> super.toString()
        }
    }
}
