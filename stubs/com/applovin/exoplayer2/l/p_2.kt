// Stands in for AppLovin ExoPlayer's listener-set event.
package com.applovin.exoplayer2.l

class p_2 private constructor() {
    fun interface a_2<T> {
        fun invoke(event: T)
    }
}
