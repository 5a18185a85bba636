// Stands in for kotlinx-serialization's descriptor model.
package descriptors

import serializers.DescriptorHolder

interface SerialDescriptor {
    fun serialName(): String
    fun kind(): Kind
    fun elementsCount(): Int
    fun elementName(index: Int): String
    fun elementDescriptor(index: Int): SerialDescriptor
}

abstract class Kind {
    object ObjectKind : Kind() {
        override fun toString() = "OBJECT"
    }
}

class DescriptorBuilder(val serialName: String) {
    var annotations: List<Annotation> = emptyList()
    private val names = ArrayList<String>()
    private val descriptors = ArrayList<SerialDescriptor>()
    fun element(name: String, descriptor: SerialDescriptor) {
        require(name !in names) { "Element with name '$name' is already registered in $serialName" }
        names += name
        descriptors += descriptor
    }
    companion object {
        @JvmStatic
        fun build(
            serialName: String,
            kind: Kind,
            typeParameters: Array<SerialDescriptor>,
            builderAction: (DescriptorBuilder) -> Unit
        ): DescriptorHolder {
            // Only a blank name is rejected, while kotlinx-serialization's builder also rejects
            // the CLASS kind and points to buildClassSerialDescriptor.
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            val builder = DescriptorBuilder(serialName)
            builderAction(builder)
            return DescriptorHolder(serialName, kind, builder.names.toList(), builder.descriptors.toList(),
                builder.annotations, typeParameters)
        }
    }
}

class ArrayWrapper(val array: Array<out Any?>) : AbstractList<Any?>() {
    override val size get() = array.size
    override fun get(index: Int) = array[index]
}
