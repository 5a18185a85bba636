/*
 * Gathers app-wide helpers, plus one object whose kind field picks its behavior. As an instance it
 * animates pager pages, creates sorted map or set instances, and acts as a lifecycle that starts
 * every listener at once. The companion offers lenient %s formatting, Bundle writers, coroutine
 * start-up, serialization error and hashing helpers, host canonicalization, color and theme
 * lookups, comparisons, argument checks and expression equality. canonicalizeHost relies on
 * parseIpv6Address, compareByKeys on compareNullable, and DispatchingAction calls hashDescriptor.
 * No helper keeps state of its own, apart from the array that isLightColor reuses from
 * ColorUtil.tempArray.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.support

import callbacks.DivCallback
import compat.ColorCompat
import descriptors.ArrayWrapper
import descriptors.SerialDescriptor
import dispatch.ContinuationResumer
import graphics.ColorUtil
import lexer.ByteLookup
import maps.DefaultMap
import maps.MapWithDefault
import theme.ThemeUtil
import util.HexUtil
import values.Value
import values.ValueImpl
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.google.gson.internal.ObjectConstructor
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import com.yandex.div.json.expressions.Expression
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.collections.builders.ListBuilder
import kotlinx.serialization.MissingFieldException
import okio.Buffer
import org.json.JSONArray

/**
 * The kind passed in selects the branch taken by transformPage and construct. Values other than 24
 * and 25 fall to the default page effect, and values other than 18 and 19 construct a
 * ConcurrentSkipListMap.
 */
open class AppUtils(val kind: Int) : Lifecycle, ObjectConstructor<Any>, ViewPager.PageTransformer {

    /**
     * Both arguments are ignored and the object is built with kind 16, so it constructs a
     * ConcurrentSkipListMap and uses the default page transform.
     */
    constructor(
        templates: com.yandex.div.storage.templates.a_2,
        callback: DivCallback
    ) : this(16)

    /**
     * Position is the page's offset from the centered spot in page widths: 0 is centered, -1 is
     * one page to the left and 1 is one page to the right.
     */
    override fun transformPage(view: View, position: Float) {
        when (kind) {
            24 -> {
                // Kind 24 turns pages about their inner edge. A page left of center pivots on its
                // right edge and one to the right pivots on its left edge; at position -0.5 the
                // pivot is the right edge and rotationY is -45 degrees.
                view.pivotX = if (position < 0.0f) view.width.toFloat() else 0.0f
                view.pivotY = view.height * 0.5f
                view.rotationY = position * 90.0f
            }
            25 -> {
                val height = view.height.toFloat()
                val width = view.width.toFloat()
                // Pages to the right keep full size, while pages to the left shrink with 1 +
                // position, so -0.5 gives 0.5; the min caps the value at 1.
                val scale = Math.min(if (position > 0.0f) 1.0f else Math.abs(position + 1.0f), 1.0f)
                view.scaleX = scale
                view.scaleY = scale
                view.pivotX = width * 0.5f
                view.pivotY = height * 0.5f
                // A right-hand page at 0.5 is shifted by half its width, while a left-hand page at
                // -0.5 moves right by an eighth of its width (-width * -0.5 * 0.25).
                view.translationX = if (position > 0.0f) width * position else -width * position * 0.25f
            }
            else -> {
                // The default branch scales by 1 - |position| on both sides, so 0.25 and -0.25
                // both give 0.75 and the centered page keeps scale 1.
                val scale = if (position < 0.0f) position + 1.0f else Math.abs(1.0f - position)
                view.scaleX = scale
                view.scaleY = scale
                view.pivotX = view.width * 0.5f
                view.pivotY = view.height * 0.5f
                // Beyond one page from center on either side alpha is 0; within that range it is
                // computed from the scale just set, which gives 1 at the center.
                view.alpha = if (!(position < -1.0f) && !(position > 1.0f)) 1.0f - (scale - 1.0f) else 0.0f
            }
        }
    }

    /**
     * Every listener gets onStart as soon as it is added, and removal does nothing, so this
     * lifecycle behaves as one that is already started and never calls anything further.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    override fun removeListener(listener: LifecycleListener) {}

    /**
     * Each call returns a new, empty, naturally ordered collection, so keys put into it must be
     * mutually Comparable.
     */
    override fun construct(): Any = when (kind) {
        18 -> TreeMap<Any, Any>()
        19 -> TreeSet<Any>()
        else -> ConcurrentSkipListMap<Any, Any>()
    }

    companion object {

        @JvmStatic
        fun wrapObjectArray(array: Array<out Any?>): ArrayWrapper = ArrayWrapper(array)

        /**
         * Multiplies the color's alpha by factor with rounding, then hands it with background to
         * ColorUtil.compositeColors; for example, alpha 200 with factor 0.5 becomes 100 before
         * compositing.
         */
        @JvmStatic
        fun scaleColorAlpha(factor: Float, background: Int, color: Int): Int =
            ColorUtil.compositeColors(
                ColorUtil.setAlphaComponent(color, Math.round(android.graphics.Color.alpha(color) * factor)),
                background
            )

        /**
         * Fills each %s in template with the next argument in order. If the arguments run out, the
         * remaining %s stay as literal text; if the placeholders run out, the leftover arguments
         * are appended in square brackets. For template "a %s b %s", arguments 1, 2, 3 give "a 1 b
         * 2 [3]", and argument 1 alone gives "a 1 b %s".
         */
        @JvmStatic
        fun formatLenient(template: String, vararg args: Any?): String {
            // The arguments are replaced in place by their string forms.
            @Suppress("UNCHECKED_CAST")
            val objs = args as Array<Any?>
            for (i in objs.indices) {
                val arg = objs[i]
                // A null argument becomes the text null. An argument whose toString throws an
                // Exception is logged as a warning and replaced by its class name and identity
                // hash plus the exception class, so one bad argument does not stop the formatting.
                objs[i] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
            }

            // The capacity allows about 16 characters per argument beyond the template length.
            val subs = StringBuilder(template.length + 16 * objs.size)
            var subStart = 0
            var placeholderStart: Int =
                template.indexOf("%s")
            var index = 0
            // The loop stops at whichever runs out first, placeholders or arguments.
            while (placeholderStart != -1 && index < objs.size) {
                subs.append(template, subStart, placeholderStart)
                subs.append(objs[index])
                subStart = placeholderStart + "%s".length
                placeholderStart = template.indexOf("%s", subStart)
                index++
            }
            // Copies the template tail after the last filled placeholder, including any %s that
            // were left unfilled.
            subs.append(template, subStart, template.length)

            // Append any extra args, but normally we should have enough args.
            if (index < objs.size) {
                subs.append(" [")
                subs.append(objs[index++])
                while (index < objs.size) {
                    subs.append(", ")
                    subs.append(objs[index++])
                }
                subs.append(']')
            }
            return subs.toString()
        }

        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> = Collections.singletonList(element)

        @JvmStatic
        fun putIntArrayInBundle(key: String, value: IntArray, bundle: Bundle) {
            bundle.putIntArray(key, value)
        }

        @JvmStatic
        fun putNullString(bundle: Bundle, key: String) {
            bundle.putString(key, null)
        }

        @JvmStatic
        fun putBundleValue(
            bundle: Bundle,
            key: String,
            value: Bundle
        ) {
            bundle.putBundle(key, value)
        }

        @JvmStatic
        fun putStringValue(
            bundle: Bundle,
            key: String,
            value: String
        ) {
            bundle.putString(key, value)
        }

        @JvmStatic
        fun putStringList(
            bundle: Bundle,
            key: String,
            value: List<String>
        ) {
            // The list goes through CollectionUtils.toArrayList because Bundle accepts string
            // lists only as an ArrayList.
            bundle.putStringArrayList(key, CollectionUtils.toArrayList(value))
        }

        /**
         * Creates the coroutine for block with the receiver, wraps it with the interceptor from
         * completion's context, and starts it by resuming with Unit through
         * ContinuationResumer.resumeCancellable.
         */
        @JvmStatic
        fun startCoroutineSafely(
            block: suspend (Any?) -> Any?,
            receiver: Any?,
            completion: Continuation<Any?>
        ) {
            try {
                ContinuationResumer.resumeCancellable(
                    block.createCoroutineUnintercepted(receiver, completion).intercepted(),
                    Unit
                )
            } catch (e: Throwable) {
                // If creating or starting fails, completion is resumed with the failure so
                // whatever waits on it gets a result, and the same exception is still rethrown to
                // the caller.
                completion.resumeWith(kotlin.Result.failure(e))
                throw e
            }
        }

        /**
         * Lists the fields whose bit is set in mask but not in seen, checking all 32 bit positions
         * from the lowest up, and throws MissingFieldException naming them. For seen 0b101 and
         * mask 0b111 only bit 1 remains, so the message names elementName(1) alone.
         */
        @JvmStatic
        fun throwMissingFields(seen: Int, mask: Int, descriptor: SerialDescriptor): Nothing {
            val missingFields = ArrayList<String>()
            // seen.inv() and mask keeps the required bits that were not seen; the position of each
            // bit is used as the element index in descriptor.
            var bitMask = seen.inv() and mask
            for (index in 0 until Int.SIZE_BITS) {
                if (bitMask and 1 != 0) {
                    missingFields.add(descriptor.elementName(index))
                }
                bitMask = bitMask ushr 1
            }
            val entityName = descriptor.serialName()
            // Exactly one missing name gives the singular message; any other count, including
            // none, uses the plural form with the list printed.
            val message = when (missingFields.size) {
                1 -> "Field '${missingFields[0]}' is required for type with serial name '$entityName', but it was missing"
                else -> "Fields $missingFields are required for type with serial name '$entityName', but they were missing"
            }
            throw MissingFieldException(missingFields, message, null)
        }

        /**
         * Returns the host in canonical lowercase ASCII form, or null when it can't be parsed. A
         * colon marks an IPv6 literal, with or without square brackets, which is reparsed and
         * written back in its shortest form. Any other host goes through IDN to ASCII conversion
         * and a character check.
         */
        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            // Host names are lowercased with Locale.US.
            return when {
                host.contains(":") -> {
                    val inetAddress = if (host.startsWith("[") && host.endsWith("]")) {
                        parseIpv6Address(1, host.length - 1, host)
                    } else {
                        parseIpv6Address(0, host.length, host)
                    } ?: return null
                    val address = inetAddress.address
                    // Compresses the longest run of zero groups. For 2001:db8:0:0:0:0:0:1 the run
                    // starts at byte offset 4 with length 12, so the output is 2001:db8::1.
                    if (address.size == 16) {
                        // Find the longest run of at least two zero groups; it is written as "::".
                        var longestRunOffset = -1
                        var longestRunLength = 0
                        var i = 0
                        while (i < address.size) {
                            var currentRunEnd = i
                            while (currentRunEnd < 16 && address[currentRunEnd].toInt() == 0 &&
                                address[currentRunEnd + 1].toInt() == 0
                            ) {
                                currentRunEnd += 2
                            }
                            val currentRunLength = currentRunEnd - i
                            // Runs are measured in bytes, so at least 4 means two groups. A single
                            // zero group is written as 0, and when two runs are equal the strict
                            // comparison keeps the first one.
                            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                                longestRunOffset = i
                                longestRunLength = currentRunLength
                            }
                            i = currentRunEnd + 2
                        }
                        val result = Buffer()
                        i = 0
                        while (i < address.size) {
                            // When the run starts at offset 0, its colon plus the next group's
                            // separator give "::1". A run ending at byte 16 needs the extra colon
                            // to form a trailing "::".
                            if (i == longestRunOffset) {
                                result.writeByte(':'.code)
                                i += longestRunLength
                                if (i == 16) {
                                    result.writeByte(':'.code)
                                }
                            } else {
                                if (i > 0) {
                                    result.writeByte(':'.code)
                                }
                                // Each group is two bytes combined big-endian and written in hex
                                // without leading zeros, so bytes 0x0d and 0xb8 give db8.
                                val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                                result.writeHexadecimalUnsignedLong(group.toLong())
                                i += 2
                            }
                        }
                        return result.readUtf8()
                    }
                    if (address.size != 4) {
                        throw AssertionError("Invalid IPv6 address: '$host'")
                    }
                    inetAddress.hostAddress
                }
                else -> {
                    try {
                        // IDN.toASCII throws IllegalArgumentException for labels it cannot
                        // convert, and the catch turns that into null.
                        val result = IDN.toASCII(host).lowercase(Locale.US)
                        when {
                            result.isEmpty() -> null
                            // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
                            result.any { it <= '\u001f' || it >= '\u007f' || " #%/:?@[\\]".indexOf(it) != -1 } -> null
                            else -> result
                        }
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
            }
        }

        /**
         * Maps a lexer token code to the text used in error messages; any code not listed, such as
         * 0 or 3, is reported as valid token.
         */
        @JvmStatic
        fun describeToken(b: Byte) = when (b.toInt()) {
            1 -> "quotation mark '\"'"
            2 -> "string escape sequence '\\'"
            4 -> "comma ','"
            5 -> "colon ':'"
            6 -> "start of the object '{'"
            7 -> "end of the object '}'"
            8 -> "start of the array '['"
            9 -> "end of the array ']'"
            10 -> "end of the input"
            127 -> "invalid token"
            else -> "valid token"
        }

        /**
         * Wrapping a map that already has a default starts again from its inner map, so defaults
         * do not stack and the new defaultValue replaces the old one.
         */
        @JvmStatic
        fun <K, V> Map<K, V>.withDefault(defaultValue: (key: K) -> V): Map<K, V> =
            when (this) {
                is MapWithDefault -> map.withDefault(defaultValue) // Resolve delegation
                else -> DefaultMap(this, defaultValue)
            }

        /**
         * Returns true only for the three listed reasons; every other ParsingExceptionReason
         * counts as not skippable.
         */
        @JvmStatic
        fun isSkippableException(e: ParsingException): Boolean {
            return e.reason == ParsingExceptionReason.MISSING_VARIABLE ||
                e.reason == ParsingExceptionReason.INVALID_VALUE ||
                e.reason == ParsingExceptionReason.TYPE_MISMATCH
        }

        /**
         * Copies the elements into a MutableList, lets block edit that list, and builds a new
         * JSONArray from it. The receiver array itself is not changed, though both arrays hold the
         * same element objects.
         */
        @JvmStatic
        fun JSONArray.mutateJsonArray(block: MutableList<Any?>.() -> Unit): JSONArray {
            val mutableList = (0 until length()).map { get(it) }.toMutableList()
            mutableList.block()
            return JSONArray(mutableList)
        }

        @JvmStatic
        fun toColorChannel(d: Double): Int {
            if (d < 0.0 || d > 1.0) {
                throw IllegalArgumentException()
            }
            return (d * 255.0f + 0.5f).toInt()
        }

        @JvmStatic
        fun <E : Any> ListBuilder<E>.buildListOrEmpty(): ListBuilder<E> {
            return build() as ListBuilder<E>
        }

        /**
         * The character '~' itself and every character above it map to 0.
         */
        @JvmStatic
        fun lookupByte(c: Char): Byte {
            // Only characters below '~' have an entry in the table.
            return when {
                c < '~' -> ByteLookup.table[c.code]
                else -> 0
            }
        }

        @JvmStatic
        fun requireCondition(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun requireNonNegative(i: Int) {
            if (i < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun requireNotNull(
            value: Any?,
            message: String
        ) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Orders null before any value and treats the same reference, including two nulls, as
         * equal; otherwise a's compareTo decides.
         */
        @JvmStatic
        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return a.compareTo(b)
        }

        /**
         * Compares first and second by each key in turn and returns the first non-zero result, so
         * earlier keys take priority. With no keys, or when every key is equal, it returns 0.
         */
        @JvmStatic
        fun compareByKeys(
            first: Any?,
            second: Any?,
            vararg keys: Function1<Any?, Comparable<Any?>?>
        ): Int {
            for (key in keys) {
                val result = compareNullable(key(first), key(second))
                if (result != 0) return result
            }
            return 0
        }

        @JvmStatic
        fun newListBuilder(): ListBuilder<Any?> = ListBuilder()

        /**
         * Parses s from start up to end, exclusive, as an IPv6 literal without brackets and
         * returns null on any syntax error. It allows at most one "::", groups of one to four hex
         * digits, and an optional dotted IPv4 tail.
         */
        @JvmStatic
        fun parseIpv6Address(
            start: Int,
            end: Int,
            s: String
        ): InetAddress? {
            // The address consists of 16 octets, and is represented as eight 16-bit hexadecimal
            // pieces.
            val address = ByteArray(16)

            // Index into [address] of the next octet to fill.
            var b = 0

            // Index into [address] where the '::' run of zero octets starts, or -1.
            var compress = -1

            // Start in [s] of the last hex group that was read.
            var groupOffset = -1

            var pos = start

            while (pos < end) {
                if (b == address.size) {
                    return null // Too many address chunks.
                }

                // Start of a compression section?
                if (pos + 2 <= end && s.startsWith("::", pos)) {
                    if (compress != -1) {
                        return null // Multiple '::' in the address.
                    }
                    pos += 2
                    // Skipping two bytes before recording compress reserves one zero group, so
                    // "::" always stands for at least one group. In "1::2", b is 2 after the "1",
                    // becomes 4 here with compress 4, and the "2" then fills bytes 4 and 5.
                    b += 2
                    compress = b
                    if (pos == end) {
                        break
                    }
                } else if (b != 0) {
                    // Expect a ':' separator between chunks of the address.
                    if (s.startsWith(":", pos)) {
                        pos++
                    } else if (s.startsWith(".", pos)) {
                        // Embedded IPv4 address: it starts at the last hex group and replaces
                        // that group's two octets.
                        val ipv4Start = b - 2
                        var ipv4Index = ipv4Start
                        // The IPv4 tail is reread from the start of the last group, because its
                        // first octet was already consumed as hex digits.
                        var pos2 = groupOffset
                        while (pos2 < end) {
                            if (ipv4Index == address.size) {
                                return null // Too many address chunks.
                            }

                            if (ipv4Index != ipv4Start) {
                                if (s[pos2] != '.') {
                                    return null // Expected a dot.
                                }
                                pos2++
                            }

                            var ipv4Byte = 0
                            val pos3 = pos2
                            while (pos2 < end) {
                                val c = s[pos2]
                                if (c < '0' || c > '9') break
                                if (ipv4Byte == 0 && pos3 != pos2) {
                                    return null // Zero-prefixed octets are disallowed.
                                }
                                ipv4Byte = ipv4Byte * 10 + (c - '0')
                                if (ipv4Byte > 255) {
                                    return null // Octet out of range.
                                }
                                pos2++
                            }

                            if (pos2 - pos3 == 0) {
                                return null // Can't have empty octets.
                            }

                            address[ipv4Index++] = ipv4Byte.toByte()
                        }

                        // ipv4Start is b - 2, so a complete tail of four octets ends exactly at b
                        // + 2.
                        if (ipv4Index != b + 2) {
                            return null // Too few octets.
                        }

                        b += 2
                        break
                    } else {
                        return null // Expected a ':' or '.' after chunk.
                    }
                }

                // Parse one 16-bit chunk of the address.
                groupOffset = pos
                var value = 0
                while (pos < end) {
                    val hexDigit = HexUtil.parseHexDigit(s[pos])
                    if (hexDigit == -1) break
                    value = (value shl 4) + hexDigit
                    pos++
                }

                val hexDigitCount = pos - groupOffset
                // A group must have one to four hex digits; a fifth digit would exceed 16 bits.
                if (hexDigitCount == 0 || hexDigitCount > 4) {
                    return null
                }

                address[b++] = (value ushr 8 and 0xff).toByte()
                address[b++] = (value and 0xff).toByte()
            }

            // Expand hex chunks to a 16-byte array.
            if (b != address.size) {
                if (compress == -1) {
                    return null // Too few address chunks, without of '::'.
                }
                // Moves the groups read after "::" to the end of the array and zeroes the gap. For
                // "1::2", b is 6 and compress is 4, so bytes 4..5 move to 14..15 and bytes 4..13
                // become zero.
                System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
                Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
            }

            // Given 16 bytes, this returns an Inet6Address, or an Inet4Address when the bytes form
            // an IPv4-mapped address.
            return InetAddress.getByAddress(address)
        }

        /**
         * Returns true when both are null, or when both are ValueImpl with equal value; any other
         * pair, including two Value instances of another class, gives false.
         */
        @JvmStatic
        fun areEqualValues(
            a: Value?,
            b: Value?
        ): Boolean {
            return if (a == null && b == null) {
                true
            } else if (a != null && a is ValueImpl && b != null && b is ValueImpl) {
                a.value == b.value
            } else false
        }

        /**
         * Uses the same rule as areEqualValues, but with Expression.b_2 instances and the results
         * of their b().
         */
        @JvmStatic
        fun areEqualLiterals(
            a: Expression<*>?,
            b: Expression<*>?
        ): Boolean {
            return if (a == null && b == null) {
                true
            } else if (a != null && a is Expression.b_2<*> && b != null && b is Expression.b_2<*>) {
                a.b() == b.b()
            } else false
        }

        /**
         * Walks from the application context down the chain of ContextWrapper base contexts and
         * passes the first Application found, together with c, to EntryPointResolver.resolve. If
         * the chain ends without an Application, it throws IllegalStateException.
         */
        @JvmStatic
        fun provideAppInstance(
            context: Context,
            c: Class<*>
        ) = generateSequence(
            context.applicationContext
        ) {
            (it as? ContextWrapper)?.baseContext
        }.firstOrNull { it is Application }?.let {
            EntryPointResolver.resolve(c, it as Application)
        } ?: throw IllegalStateException(
            "Could not find an Application in the given context: ${context.applicationContext}"
        )

        /**
         * Resolves attr through ThemeUtil.resolveOrThrow on the view's context. A value that names
         * a resource is loaded as a color; otherwise data is taken as the color itself.
         */
        @JvmStatic
        fun resolveViewColor(
            attr: Int,
            view: View
        ): Int = ThemeUtil.resolveOrThrow(
            view.context,
            attr,
            view::class.java.canonicalName
        ).run { if (resourceId != 0) ColorCompat.getColor(view.context, resourceId) else data }

        /**
         * Does the same lookup through ThemeUtil.resolve and falls back to defaultColor when that
         * gives null.
         */
        @JvmStatic
        fun resolveColorOrDefault(
            context: Context,
            attr: Int,
            defaultColor: Int
        ) = ThemeUtil.resolve(context, attr)?.run {
            if (resourceId != 0) ColorCompat.getColor(context, resourceId) else data
        } ?: defaultColor

        /**
         * Activities that are not e_2, or whose a() gives null, yield -1.
         */
        @JvmStatic
        fun getActivityCode(activity: Activity) =
            (activity as? com.zipoapps.premiumhelper.util.e_2)?.a() ?: -1

        /**
         * Combines the serial name, the type parameters and, for each element, its serial name and
         * kind into one hash using multiply-by-31 steps. With no elements both folds give 1, so
         * for name hash h and parameter hash p the result is (31 * (31 * h + p) + 1) * 31 + 1.
         */
        @JvmStatic
        fun hashDescriptor(
            descriptor: SerialDescriptor,
            typeParams: Array<SerialDescriptor>
        ): Int {
            var result = descriptor.serialName().hashCode()
            result = 31 * result + typeParams.contentHashCode()
            result = 31 * result + descriptor.elementsCount().let { elementsCount ->
                (0 until elementsCount)
                    .asSequence()
                    .fold(1) { hash, index ->
                        hash * 31 + descriptor.elementDescriptor(index).serialName().hashCode()
                    }
            }
            return descriptor.elementsCount().let { elementsCount ->
                (0 until elementsCount)
                    .fold(1) { hash, index ->
                        hash * 31 + descriptor.elementDescriptor(index).kind().hashCode()
                    }
            } + result * 31
        }

        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            if (color != Color.TRANSPARENT) {
                // The DoubleArray is taken from ColorUtil.tempArray and created and stored there
                // on first use, so repeated calls reuse it.
                val threadLocalOutXyz = ColorUtil.tempArray.run {
                    get() ?: DoubleArray(3).also { set(it) }
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (threadLocalOutXyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // Convert the sRGB channels to linear values, then to CIE XYZ.
                var sr = red / 255.0
                sr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
                var sg = green / 255.0
                sg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
                var sb = blue / 255.0
                sb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
                threadLocalOutXyz[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0
                threadLocalOutXyz[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0
                threadLocalOutXyz[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0
                val y = threadLocalOutXyz[1]
                return y / 100 > 0.5
            }
            return false
        }

        /**
         * Both this check and isNullOrLiteral test for Expression.b_2; isNullOrLiteral also
         * accepts null.
         */
        @JvmStatic
        fun isLiteral(expression: Expression<*>) = expression is Expression.b_2<*>

        @JvmStatic
        fun isNullOrLiteral(expression: Expression<*>?) = expression == null || expression is Expression.b_2<*>
    }
}
