/*
 * Tests AppUtils: its companion helpers, reached through the alias U, and instance behaviour
 * picked by the integer passed to the constructor. Covered are host canonicalization, lenient
 * formatting, view page transforms, colour blending and channel maths, null-safe and keyed
 * comparisons, Bundle writers, missing-field errors and descriptor hashes, precondition checks,
 * map, JSON array and list helpers, value and expression equality, JSON token names, listener
 * registration, application entry-point lookup and coroutine start. The file-level suppressions
 * let the test call members it could not otherwise see and make unchecked casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.support

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.support.AppUtils.Companion as U
import com.bumptech.glide.manager.LifecycleListener
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import com.yandex.div.json.ParsingExceptionReason.*
import com.yandex.div.json.expressions.Expression
import descriptors.DescriptorBuilder
import descriptors.Kind
import descriptors.SerialDescriptor
import entrypoints.MainDashboardEntryPoint
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.collections.builders.ListBuilder
import kotlin.coroutines.*
import kotlinx.serialization.MissingFieldException
import maps.DefaultMap
import maps.MapWithDefault
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import values.Value
import values.ValueImpl

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    /**
     * Returns the thrown exception so a test can go on to check its message or fields.
     */
    private inline fun <reified T : Throwable> fails(noinline f: () -> Unit): T = assertThrows(T::class.java, f)

    @Test fun canonicalizeHost() {
        // Brackets are stripped and letters lowercased; the longest run of zero groups becomes ::,
        // the first run wins a tie, and a single zero group stays written out. An IPv4-mapped form
        // reduces to plain dotted IPv4, and non-ASCII labels turn into their xn-- ASCII form.
        mapOf(
            "::1" to "::1", "1:0:0:0:0:0:0:0" to "1::", "[1:0:0:2:0:0:3:4]" to "1::2:0:0:3:4",
            "1:0:0:2:0:0:0:3" to "1:0:0:2::3", "1:0:2:3:4:5:6:7" to "1:0:2:3:4:5:6:7", "ABCD::ef" to "abcd::ef",
            "::ffff:1.2.3.4" to "1.2.3.4", "Example.COM" to "example.com", "bücher.de" to "xn--bcher-kva.de"
        ).forEach { (host, want) -> assertEquals(host, want, U.canonicalizeHost(host)) }
        // Null comes back for two ::, nine groups, a five-digit group, too few groups, a lone
        // leading colon, an octet over 255 or with a leading zero, three or five octets, a space
        // or # in the name, and the empty string.
        listOf(
            "1::2::3", "1:2:3:4:5:6:7:8:9", "12345::", "1:2", ":1::", "::ffff:1.2.3.256", "::ffff:1.02.3.4",
            "::ffff:1.2.3", "::1.2.3.4.5", "a b", "a#b", ""
        ).forEach { assertNull(it, U.canonicalizeHost(it)) }
    }

    @Test fun formatLenient() {
        // Only as many %s are filled as there are arguments: a missing argument leaves %s in
        // place, and extra arguments go after the text in square brackets, with null printed as
        // null.
        assertEquals("a 1 b %s", U.formatLenient("a %s b %s", 1))
        assertEquals("a null [2, x]", U.formatLenient("a %s", null, 2, "x"))
        // An argument whose toString throws is printed as a placeholder naming its class and the
        // exception's class rather than aborting the whole format.
        val bad = object { override fun toString(): String = throw IllegalStateException() }
        val s = U.formatLenient("%s!", bad)
        assertTrue(s, s.startsWith("<${bad.javaClass.name}@") && s.endsWith(" threw java.lang.IllegalStateException>!"))
    }

    @Test fun pageTransformers() {
        // Laying out the view gives it a width of 100 and a height of 200, which the transformers
        // use for pivots and offsets.
        val v = View(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 100, 200) }
        fun at(kind: Int, pos: Float, vararg props: View.() -> Float) =
            AppUtils(kind).transformPage(v, pos).let { props.map { v.it() } }
        // Kind 24 turns the page 90 degrees per unit of position: -0.5 gives -45 with the pivot on
        // the right edge at half height, and 0.5 gives 45 with the pivot on the left edge.
        assertEquals(listOf(100f, 100f, -45f), at(24, -0.5f, { pivotX }, { pivotY }, { rotationY }))
        assertEquals(listOf(0f, 45f), at(24, 0.5f, { pivotX }, { rotationY }))
        // Kind 25 at -0.25 scales to 0.75 about the centre (50, 100) and shifts 6.25; at 0.5 the
        // scale stays 1 and the shift is 50.
        assertEquals(listOf(0.75f, 0.75f, 50f, 100f, 6.25f), at(25, -0.25f, { scaleX }, { scaleY }, { pivotX }, { pivotY }, { translationX }))
        assertEquals(listOf(1f, 50f), at(25, 0.5f, { scaleX }, { translationX }))
        for (pos in listOf(-0.3f, 0.3f)) {
            val (sx, sy, alpha) = at(0, pos, { scaleX }, { scaleY }, { alpha })
            // Kind 0 at ±0.3 scales both axes to 1 - 0.3 = 0.7 and sets alpha to 1 + 0.3 = 1.3,
            // the same on either side.
            assertEquals(0.7f, sx, 1e-5f); assertEquals(sx, sy); assertEquals(1.3f, alpha, 1e-5f)
        }
        // Past one page, at 1.5, kind 0 sets the pivot to the centre and hides the page with alpha
        // 0.
        assertEquals(listOf(50f, 100f, 0f), at(0, 1.5f, { pivotX }, { pivotY }, { alpha }))
    }

    @Test fun colours() {
        // The fraction runs from the first colour at 0 to the second at 1; at 0.5 each channel
        // comes out as 0x7F, so the blend truncates where toColorChannel rounds.
        assertEquals(listOf(Color.WHITE, 0xFF7F7F7F.toInt(), Color.BLACK), listOf(0f, 0.5f, 1f).map { U.scaleColorAlpha(it, Color.WHITE, Color.BLACK) })
        assertEquals(listOf(true, false, false, false, true),
            listOf(Color.WHITE, Color.BLACK, 0xFF808080.toInt(), Color.TRANSPARENT, 0x00FFFFFF).map(U::isLightColor))
        assertEquals(listOf(0, 128, 255), listOf(0.0, 0.5, 1.0).map(U::toColorChannel))
        // toColorChannel maps 0.5 to 128 by rounding and rejects any input outside 0 to 1 with
        // IllegalArgumentException.
        for (d in listOf(-0.01, 1.01)) fails<IllegalArgumentException> { U.toColorChannel(d) }
    }

    @Test fun comparisons() {
        fun c(x: Any?) = x as Comparable<Any?>?
        assertEquals(listOf(0, -1, 1), listOf(U.compareNullable(null, null), U.compareNullable(null, c("a")), U.compareNullable(c("a"), null)))
        assertTrue(U.compareNullable(c("a"), c("b")) < 0)
        val len: (Any?) -> Comparable<Any?>? = { c((it as String).length) }
        val self: (Any?) -> Comparable<Any?>? = ::c
        // Selectors run in order and the first non-zero result decides: the lengths 2 and 1 settle
        // "ab" against "b", equal lengths fall through to the values, and with no selectors the
        // result is 0.
        assertTrue(U.compareByKeys("ab", "b", len, self) > 0)
        assertTrue(U.compareByKeys("a", "b", len, self) < 0)
        assertEquals(0, U.compareByKeys("a", "b"))
    }

    @Test fun bundleHelpers() {
        val b = Bundle(); val inner = Bundle()
        // putNullString stores the key with a null value, so containsKey is true; the nested
        // Bundle is stored as the same instance and the list comes back as an ArrayList.
        U.putIntArrayInBundle("i", intArrayOf(1), b); U.putNullString(b, "n"); U.putBundleValue(b, "b", inner)
        U.putStringValue(b, "s", "v"); U.putStringList(b, "l", listOf("x", "y"))
        assertArrayEquals(intArrayOf(1), b.getIntArray("i"))
        assertTrue(b.containsKey("n") && b.getString("n") == null)
        assertSame(inner, b.getBundle("b")); assertEquals("v", b.getString("s"))
        assertEquals(arrayListOf("x", "y"), b.getStringArrayList("l"))
    }

    @Test fun serializationHelpers() {
        val leaf = DescriptorBuilder.build("Leaf", Kind.ObjectKind, emptyArray()) {}
        fun desc(name: String, n: Int, el: SerialDescriptor = leaf) = DescriptorBuilder.build(name, Kind.ObjectKind, emptyArray()) { b ->
            repeat(n) { b.element("f$it", el) }
        }
        // 32 elements let every bit of an Int mask, including the sign bit, name a field.
        val car = desc("Car", 32)
        fun missing(seen: Int, mask: Int) = fails<MissingFieldException> { U.throwMissingFields(seen, mask, car) }
        // A field counts as missing when its bit is set in the mask but not in the seen bits: 0b11
        // with 0b01 seen leaves f1, with a singular message.
        missing(0b01, 0b11).let {
            assertEquals(listOf("f1"), it.missingFields)
            assertEquals("Field 'f1' is required for type with serial name 'Car', but it was missing", it.message)
        }
        // Int.MIN_VALUE sets bit 31, so f0, f2 and f31 are missing, listed in bit order with a
        // plural message.
        missing(0, 0b101 or Int.MIN_VALUE).let {
            assertEquals(listOf("f0", "f2", "f31"), it.missingFields)
            assertEquals("Fields [f0, f2, f31] are required for type with serial name 'Car', but they were missing", it.message)
        }
        // An element-free descriptor hashes to 1 + 31 × (31 × (31 × nameHash + 1) + 1); equal
        // descriptors hash equally, while extra type parameters or a different element descriptor
        // change the hash.
        assertEquals(1 + 31 * (31 * (31 * "X".hashCode() + 1) + 1), U.hashDescriptor(desc("X", 0), emptyArray()))
        val h = U.hashDescriptor(desc("C", 2), emptyArray())
        assertEquals(h, U.hashDescriptor(desc("C", 2), emptyArray()))
        assertNotEquals(h, U.hashDescriptor(desc("C", 2), arrayOf(leaf)))
        assertNotEquals(h, U.hashDescriptor(desc("C", 2, desc("Leaf2", 0)), emptyArray()))
    }

    @Test fun preconditions() {
        U.requireCondition("m", true); U.requireNonNegative(0); U.requireNotNull(1, "m")
        // The failing condition's message becomes the IllegalArgumentException message, a negative
        // value is rejected, and a null throws NullPointerException carrying the given text.
        assertEquals("bad", fails<IllegalArgumentException> { U.requireCondition("bad", false) }.message)
        fails<IllegalArgumentException> { U.requireNonNegative(-1) }
        assertEquals("gone", fails<NullPointerException> { U.requireNotNull(null, "gone") }.message)
    }

    @Test fun collections() {
        // A second withDefault wraps the original map rather than the first wrapper, so only the
        // last default applies and a missing key gives -1, not 0.
        val m = with(U) { mapOf("a" to 1).withDefault { 0 }.withDefault { -1 } } as DefaultMap<String, Int>
        assertFalse(m.map is MapWithDefault<*, *>)
        assertEquals(listOf(1, -1), listOf(m.getOrImplicitDefault("a"), m.getOrImplicitDefault("z")))
        val arr = JSONArray(listOf(1, 2))
        // mutateJsonArray edits a copy and returns a new array, leaving the original unchanged.
        val out = with(U) { arr.mutateJsonArray { add(3); removeAt(0) } }
        assertEquals(listOf("[1,2]", "[2,3]"), listOf(arr.toString(), out.toString()))
        assertEquals(listOf(TreeMap::class.java, TreeSet::class.java, ConcurrentSkipListMap::class.java),
            listOf(18, 19, 0).map { AppUtils(it).construct().javaClass })
        val one = U.singletonListOf(null)
        assertEquals(listOf(null), one)
        // The one-element list accepts null but refuses add.
        fails<UnsupportedOperationException> { (one as MutableList<Any?>).add(1) }
        fun build(vararg e: Any) = with(U) { (U.newListBuilder().apply { addAll(e) } as ListBuilder<Any>).buildListOrEmpty() }
        val built = build("x")
        assertEquals(listOf("x"), built)
        // The built list is read-only, and a builder with nothing added yields an empty list.
        fails<UnsupportedOperationException> { built.add("y") }
        assertEquals(emptyList<Any>(), build())
        val a = arrayOf<Any?>(1, "b")
        val w = U.wrapObjectArray(a)
        a[0] = 2
        // wrapObjectArray returns a view of the array, so a later write to it shows through the
        // list.
        assertEquals(listOf(2, "b"), w)
    }

    @Test fun divKitHelpers() {
        assertEquals(listOf(MISSING_VARIABLE, INVALID_VALUE, TYPE_MISMATCH),
            ParsingExceptionReason.values().filter { U.isSkippableException(ParsingException(it, "")) })
        val other = object : Value {}
        // Both null is equal, ValueImpl compares by content, another Value is not equal even to
        // itself, and null against a ValueImpl holding null is false.
        assertEquals(listOf(true, true, false, false, false), listOf(null to null, ValueImpl(1) to ValueImpl(1),
            ValueImpl(1) to ValueImpl(2), other to other, null to ValueImpl(null)).map { U.areEqualValues(it.first, it.second) })
        val lit = Expression.b_2(1)
        val expr = object : Expression<Int>() {}
        // lit passes isLiteral and expr does not; two lits of 1 are equal and 1 against 2 is not,
        // expr is not equal even to itself, and null matches only null.
        assertEquals(listOf(true, true, false, false, false), listOf(null to null, lit to Expression.b_2(1),
            lit to Expression.b_2(2), expr to expr, lit to null).map { U.areEqualLiterals(it.first, it.second) })
        assertEquals(listOf(true, false), listOf(lit, expr).map(U::isLiteral))
        assertEquals(listOf(true, true, false), listOf(null, lit, expr).map(U::isNullOrLiteral))
    }

    @Test fun tokens() {
        assertEquals(listOf("quotation mark '\"'", "string escape sequence '\\'", "comma ','", "colon ':'",
            "start of the object '{'", "end of the object '}'", "start of the array '['", "end of the array ']'",
            "invalid token", "valid token", "valid token", "valid token", "valid token"),
            "\"\\,:{}[]\u0001 a~é".map { U.describeToken(U.lookupByte(it)) })
        // Token code 10 describes the end of the input.
        assertEquals("end of the input", U.describeToken(10))
    }

    @Test fun addListenerStartsIt() {
        val calls = mutableListOf<String>()
        val l = object : LifecycleListener {
            override fun onStart() { calls += "start" }
            override fun onStop() { calls += "stop" }
            override fun onDestroy() { calls += "destroy" }
        }
        // addListener starts the listener at once, and removing it afterwards calls neither stop
        // nor destroy.
        AppUtils(0).run { addListener(l); removeListener(l) }
        assertEquals(listOf("start"), calls)
    }

    @Test fun provideAppInstance() {
        val app = RuntimeEnvironment.getApplication()
        // The context is unwrapped to the application, which implements the entry point, so the
        // cast succeeds.
        assertTrue(U.provideAppInstance(ContextWrapper(app), MainDashboardEntryPoint::class.java) is MainDashboardEntryPoint)
        val bare = ContextWrapper(null)
        val lone = object : ContextWrapper(null) { override fun getApplicationContext(): Context = bare }
        // When the application context is only another wrapper and not the entry point, the lookup
        // throws IllegalStateException.
        fails<IllegalStateException> { U.provideAppInstance(lone, MainDashboardEntryPoint::class.java) }
    }

    @Test fun startCoroutineSafely() {
        val results = mutableListOf<Result<Any?>>()
        // The completion records every result, and its context is where the test supplies an
        // interceptor.
        fun done(ctx: CoroutineContext = EmptyCoroutineContext) = object : Continuation<Any?> {
            override val context = ctx
            override fun resumeWith(result: Result<Any?>) { results += result }
        }
        val boom = IllegalStateException("boom")
        // The block receives "r" as its argument and its return value reaches the completion as a
        // success, while a thrown exception reaches it as a failure instead of escaping the call.
        U.startCoroutineSafely({ "$it!" }, "r", done())
        U.startCoroutineSafely({ throw boom }, null, done())
        assertEquals(listOf(Result.success("r!"), Result.failure<Any?>(boom)), results)
        // A dispatch failure reaches the completion and is rethrown; the block never runs.
        results.clear()
        var ran = false
        // The interceptor throws as soon as it is asked to wrap the continuation, so the block can
        // never be dispatched.
        val noDispatch = object : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
            override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> = throw boom
        }
        assertSame(boom, fails<IllegalStateException> { U.startCoroutineSafely({ ran = true; null }, null, done(noDispatch)) })
        assertEquals(listOf(Result.failure<Any?>(boom)), results)
        assertFalse(ran)
    }
}
