// Stands in for kotlinx-serialization's class descriptor and ObjectSerializer.
package serializers

import descriptors.DescriptorBuilder
import descriptors.Kind
import descriptors.SerialDescriptor

class DescriptorHolder(
    private val name: String,
    private val kind: Kind,
    private val elementNames: List<String>,
    private val elementDescriptors: List<SerialDescriptor>,
    val annotations: List<Annotation>,
    typeParameters: Array<SerialDescriptor>
) : SerialDescriptor {
    val typeParams: Lazy<Array<SerialDescriptor>> = lazy { typeParameters.copyOf() }
    override fun serialName() = name
    override fun kind() = kind
    override fun elementsCount() = elementNames.size
    override fun elementName(index: Int) = elementNames[index]
    override fun elementDescriptor(index: Int) = elementDescriptors[index]
    /**
     * Unlike kotlinx-serialization, which lists each element as "name: serial name", this lists
     * element names only.
     */
    override fun toString() = elementNames.joinToString(", ", "$name(", ")")
}

/** An object's serializer (e.g. Unit's). */
class SerializerHolder(
    val serialName: String,
    val objectInstance: Any,
    val annotations: List<Annotation> = emptyList()
)

/** A descriptor builder action; kind 0 gives the builder the holder's annotations. */
class UnitDescriptorBuilder(val holder: SerializerHolder, val kind: Int) : (DescriptorBuilder) -> Unit {
    override fun invoke(builder: DescriptorBuilder) {
        if (kind == 0) builder.annotations = holder.annotations
    }
}
