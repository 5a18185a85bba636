// Stands in for kotlinx-serialization's KSerializer (obfuscated name).
package L7

typealias d_2<T> = kotlinx.serialization.KSerializer<T>
