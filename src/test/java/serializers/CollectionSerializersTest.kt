package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.StructureKind
import org.junit.Assert.*
import org.junit.Test

class CollectionSerializersTest {
    @Test fun descriptors() {
        val str = String.serializer().nullable
        val set = SetSerializer(str).descriptor
        assertEquals(StructureKind.LIST, set.kind)
        // Only "Set" somewhere in the serial name is required, not the full name.
        assertTrue(set.serialName, "Set" in set.serialName)
        assertEquals(str.descriptor, set.getElementDescriptor(0))
        val arr = TypedArraySerializer(String::class, str).descriptor
        // Typed arrays report kotlin.Array as their serial name, whatever the element class.
        assertEquals(listOf(StructureKind.LIST, "kotlin.Array"), listOf(arr.kind, arr.serialName))
        val map = StringKeyMapSerializer(str).descriptor
        assertEquals(StructureKind.MAP, map.kind)
        // Map keys are non-null strings; values keep the element serializer's nullability.
        assertEquals(listOf(PrimitiveKind.STRING, false, true),
            listOf(map.getElementDescriptor(0).kind, map.getElementDescriptor(0).isNullable, map.getElementDescriptor(1).isNullable))
        assertTrue(Int.serializer().nullableSerializer().descriptor.isNullable)
        // An already nullable serializer comes back as the same instance rather than being wrapped
        // again.
        @Suppress("UNCHECKED_CAST")
        assertSame(str, (str as KSerializer<String>).nullableSerializer())
    }
}
