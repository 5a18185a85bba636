/*
 * Tests JsonWriter: string quoting and escaping, raw, char and number output, the growth size
 * chosen by ensureCapacity and the pool of released char buffers. Tests set myBuffer directly so
 * that the starting capacity is known.
 */
package app.json

import app.json.base.JsonBuffers
import org.junit.Assert.*
import org.junit.Test

class JsonWriterTest {
    /**
     * A small starting buffer makes the writes in a test pass through the growth path.
     */
    private fun writer(size: Int) = JsonWriter(2).apply { myBuffer = CharArray(size) }

    @Test fun writesJsonText() {
        val w = writer(1)
        w.writeString("ab"); w.writeChar(','); w.writeString("a\"b\\c\nd\u0001~é"); w.writeRaw(""); w.writeLong(-12)
        assertEquals("\"ab\",\"a\\\"b\\\\c\\nd\\u0001~é\"-12", w.toString())
        assertEquals("\"x\"", JsonWriter(2).apply { writeString("x"); writeRaw("") }.toString())
        // A writer built with 1 keeps the default Object toString rather than returning the
        // written text.
        assertTrue(JsonWriter(1).toString().startsWith("app.json.JsonWriter@"))
    }

    @Test fun ensureCapacityGrowth() {
        val w = writer(10)
        val before = w.myBuffer
        w.ensureCapacity(5, 4)
        // 5 + 4 fits in 10, so the same array is kept.
        assertSame(before, w.myBuffer)
        fun grown(start: Int, need: Int) = (writer(10).apply { ensureCapacity(start, need) }.myBuffer as CharArray).size
        // A request that reaches the size grows the buffer even at exactly 10; each new size is
        // the larger of 2 × start and start + need: 12, 80 and 40.
        assertEquals(listOf(12, 80, 40), listOf(grown(6, 4), grown(40, 5), grown(10, 30)))
    }

    @Test fun pool() {
        val p = JsonWriter(1)
        val a = CharArray(3); val b = CharArray(4)
        p.release(a); p.release(b)
        // Released buffers add their lengths to used: 3 + 4 = 7.
        assertEquals(7, p.used)
        // Buffers come back last released first, even when smaller than the size asked for, and
        // used drops back to 0.
        assertSame(b, p.takeBuffer(9)); assertSame(a, p.takeBuffer(9))
        assertEquals(0, p.used)
        // With the pool empty a new array of the requested size is returned.
        assertEquals(9, p.takeBuffer(9).size)
        val big = CharArray(JsonBuffers.MAX_POOLED - 1)
        p.release(big); p.release(CharArray(1))
        // The 1-char buffer is not pooled, since adding it would bring used to MAX_POOLED, so used
        // stays at MAX_POOLED - 1.
        assertEquals(JsonBuffers.MAX_POOLED - 1, p.used)
        assertSame(big, p.takeBuffer(5))
        // Once big is handed out the pool is empty again and a fresh 5-char array is made.
        assertEquals(5, p.takeBuffer(5).size)
    }
}
