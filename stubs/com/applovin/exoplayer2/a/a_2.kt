// Stands in for AppLovin ExoPlayer's analytics listener (plain).
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.ac
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.c.e_2

object a_2 {
    @JvmStatic
    fun g(eventTime: b_2.a_2, event: ak, listener: b_2) = listener.onEvent(eventTime, event)
    @JvmStatic
    fun B(eventTime: b_2.a_2, event: ac, listener: b_2) = listener.onEvent(eventTime, event)
    @JvmStatic
    fun f(eventTime: b_2.a_2, event: e_2, listener: b_2) = listener.onEvent(eventTime, event)
}

fun interface b_2 {
    fun onEvent(eventTime: a_2, event: Any)
    class a_2(val realtimeMs: Long)
}
