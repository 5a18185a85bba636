// Stands in for kotlin.reflect.KClass (obfuscated name).
package v7

typealias c_2<T> = kotlin.reflect.KClass<T>
