/*
 * Builds an android.os.Bundle from key/value pairs by picking the put method that matches each
 * value's runtime type. The when branches are tried top to bottom, and the first type that matches
 * wins. A value that fits none of them, and is not a Size or SizeF, throws
 * IllegalArgumentException naming its class and key.
 */
package sdk

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * Creates a new bundle with values from the given key/value pairs
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    val size = pairs.size
    // Presized to the pair count; when keys repeat, the later pair overwrites the earlier one.
    val b = Bundle(size)
    for ((key, value) in pairs) {
        // Order matters here: a String takes the CharSequence branch, and a value that is both
        // Parcelable and Serializable is stored as a Parcelable.
        when (value) {
            // A null value is stored as a null String under the key.
            null -> b.putString(key, null)
            is Boolean -> b.putBoolean(key, value)
            is Byte -> b.putByte(key, value)
            is Char -> b.putChar(key, value)
            is Double -> b.putDouble(key, value)
            is Float -> b.putFloat(key, value)
            is Int -> b.putInt(key, value)
            is Long -> b.putLong(key, value)
            is Short -> b.putShort(key, value)
            is Bundle -> b.putBundle(key, value)
            is CharSequence -> b.putCharSequence(key, value)
            is Parcelable -> b.putParcelable(key, value)
            is BooleanArray -> b.putBooleanArray(key, value)
            is ByteArray -> b.putByteArray(key, value)
            is CharArray -> b.putCharArray(key, value)
            is DoubleArray -> b.putDoubleArray(key, value)
            is FloatArray -> b.putFloatArray(key, value)
            is IntArray -> b.putIntArray(key, value)
            is LongArray -> b.putLongArray(key, value)
            is ShortArray -> b.putShortArray(key, value)
            is Array<*> -> {
                // The array's element class picks the put method; componentType is non-null for
                // any array class.
                val valueType = value.javaClass.componentType!!
                when {
                    Parcelable::class.java.isAssignableFrom(valueType) -> {
                        @Suppress("UNCHECKED_CAST")
                        b.putParcelableArray(key, value as Array<Parcelable?>)
                    }
                    // String is tested before CharSequence, so String arrays use putStringArray.
                    String::class.java.isAssignableFrom(valueType) -> {
                        @Suppress("UNCHECKED_CAST")
                        b.putStringArray(key, value as Array<String?>)
                    }
                    CharSequence::class.java.isAssignableFrom(valueType) -> {
                        @Suppress("UNCHECKED_CAST")
                        b.putCharSequenceArray(key, value as Array<CharSequence?>)
                    }
                    // Other serializable element types, such as Array<Int> with element class
                    // Integer, store the whole array with putSerializable.
                    Serializable::class.java.isAssignableFrom(valueType) -> {
                        b.putSerializable(key, value)
                    }
                    else -> {
                        // An element class that matches none of these, such as Object from
                        // arrayOf<Any>(1), is rejected.
                        val valueTypeName = valueType.canonicalName
                        throw  IllegalArgumentException(("Illegal value array type $valueTypeName for key \"$key\""))
                    }
                }
            }
            is Serializable -> b.putSerializable(key, value)
            is IBinder -> b.putBinder(key, value)
            else -> {
                // Size and SizeF are tried only after every other type has failed to match.
                when (value) {
                    is Size -> {
                        b.putSize(key, value)
                    }
                    is SizeF -> {
                        b.putSizeF(key, value)
                    }
                    else -> {
                        val valueTypeName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $valueTypeName for key \"$key\"")
                    }
                }
            }
        }
    }
    return b
}
