/*
 * Wraps the built-in array, set and map serializers from kotlinx.serialization so that each takes
 * a serializer for nullable elements. Also adds a helper that turns a serializer into its nullable
 * form without wrapping it twice.
 */
package serializers

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * ArraySerializer needs the element KClass to create the typed array at runtime, and it is
 * experimental, hence the opt-in.
 */
@OptIn(ExperimentalSerializationApi::class)
fun <T : Any> TypedArraySerializer(elementClass: KClass<T>, elementSerializer: KSerializer<T?>): KSerializer<Array<T?>>{
    return ArraySerializer(elementClass, elementSerializer)
}
fun <T : Any> SetSerializer(elementSerializer: KSerializer<T?>): KSerializer<Set<T?>> {

    return kotlinx.serialization.builtins.SetSerializer(elementSerializer)
}

fun <T : Any> StringKeyMapSerializer(elementSerializer: KSerializer<T?>): KSerializer<Map<String, T?>> {
    return MapSerializer(String.serializer(), elementSerializer)
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> KSerializer<T>.nullableSerializer(): KSerializer<T?> {
    // When descriptor.isNullable is true this serializer is returned as is, cast to the nullable type;
    // otherwise it is wrapped by nullable.
    return if(descriptor.isNullable) this as KSerializer<T?> else nullable
}
