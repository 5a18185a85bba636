package sdk

import android.os.Build
import android.os.Bundle
import android.util.Size
import android.util.SizeF
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SdkTest {
    @Test fun bundleOfStoresEachType() {
        // The Parcelable array is stored as the same instance, hence assertSame below.
        val parcels = arrayOf(Bundle())
        // An Integer array and a Pair have no Bundle type of their own and go in as Serializable.
        val b = bundleOf("n" to null, "i" to 1, "z" to true, "s" to "x", "ints" to intArrayOf(3), "sa" to arrayOf("a"),
            "ca" to arrayOf<CharSequence>("c"), "pa" to parcels, "ia" to arrayOf(1, 2), "p" to (1 to 2),
            "sz" to Size(1, 2), "szf" to SizeF(1f, 2f))
        // A null value still creates its key.
        assertTrue(b.containsKey("n") && b.getString("n") == null)
        assertEquals(listOf(1, true, "x"), listOf(b.getInt("i"), b.getBoolean("z"), b.getString("s")))
        assertArrayEquals(intArrayOf(3), b.getIntArray("ints"))
        assertArrayEquals(arrayOf("a"), b.getStringArray("sa"))
        assertArrayEquals(arrayOf<CharSequence>("c"), b.getCharSequenceArray("ca"))
        assertSame(parcels, b.getParcelableArray("pa"))
        assertArrayEquals(arrayOf(1, 2), b.getSerializable("ia") as Array<*>)
        assertEquals(1 to 2, b.getSerializable("p"))
        assertEquals(Size(1, 2), b.getSize("sz"))
        assertEquals(SizeF(1f, 2f), b.getSizeF("szf"))
    }

    @Test fun bundleOfRejectsUnsupported() {
        // An array of Any and a plain object are refused; the message names the element or value
        // type and the key.
        assertEquals("Illegal value array type java.lang.Object for key \"a\"",
            assertThrows(IllegalArgumentException::class.java) { bundleOf("a" to arrayOf<Any?>("s")) }.message)
        assertEquals("Illegal value type java.lang.Object for key \"o\"",
            assertThrows(IllegalArgumentException::class.java) { bundleOf("o" to Any()) }.message)
    }

    @Test fun buildVersion() {
        // SDK_INT is 35 here, as restored in the finally block below, so the device counts as at
        // least Tiramisu.
        assertTrue(BuildVersion.isAtLeastTiramisu)
        // The release codename "REL" matches no preview name.
        assertFalse(BuildVersion.isCodenameAtLeast("Tiramisu") || BuildVersion.isCodenameAtLeast("Baklava"))
        ShadowBuild.setVersionCodename("UpsideDownCake")
        // Codenames compare ignoring case: UpsideDownCake is at or after tiramisu, but before
        // VanillaIceCream.
        assertTrue(BuildVersion.isCodenameAtLeast("tiramisu"))
        assertFalse(BuildVersion.isCodenameAtLeast("VanillaIceCream"))
        // On SDK 32 only a Tiramisu preview codename counts as Tiramisu; REL does not.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            ShadowBuild.setVersionCodename("Tiramisu")
            assertTrue(BuildVersion.isAtLeastTiramisu)
            ShadowBuild.setVersionCodename("REL")
            assertFalse(BuildVersion.isAtLeastTiramisu)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
