// Stands in for kotlinx-serialization builtins (obfuscated names).
@file:OptIn(ExperimentalSerializationApi::class)

package P7

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class z0_2<T : Any, E : T?>(kClass: KClass<T>, elementSerializer: KSerializer<E>) :
    KSerializer<Array<E>> by ArraySerializer(kClass, elementSerializer)

class e_2<T>(elementSerializer: KSerializer<T>) : KSerializer<Set<T>> by SetSerializer(elementSerializer)

class U_2<K, V>(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>) :
    KSerializer<Map<K, V>> by MapSerializer(keySerializer, valueSerializer)

object G0_2 : KSerializer<String> by String.serializer()

class j0_2<T : Any>(serializer: KSerializer<T>) : KSerializer<T?> by serializer.nullable
