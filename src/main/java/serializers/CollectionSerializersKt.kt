package serializers

import L7.d_2
import P7.G0_2
import P7.U_2
import P7.e_2
import P7.j0_2
import P7.z0_2
import v7.c_2

fun <T : Any> KeyValueSerializer(elementClass: c_2<T>, elementSerializer: d_2<T?>): z0_2<*, *>{
    return z0_2(elementClass, elementSerializer)
}
fun <T : Any> SetSerializer(elementSerializer: d_2<T?>): e_2<T?> {

    return e_2(elementSerializer)
}

fun <T : Any> CollectionSerializer(elementSerializer: d_2<T?>): U_2<*, *> {
    return U_2(G0_2, elementSerializer)
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> d_2<T>.nullableSerializer(): d_2<T?> {
    // When descriptor.isNullable is true this serializer is returned as is, cast to the nullable type;
    // otherwise it is wrapped in j0_2.
    return if(descriptor.isNullable) this as d_2<T?> else j0_2(this)
}
