// Stands in for DivKit's Expression (plain).
package com.yandex.div.json.expressions

abstract class Expression<T> {
    /** A literal expression; b() is its value. */
    class b_2<V>(private val value: V) : Expression<V>() {
        fun b(): V = value
    }
}
