// Stands in for Yandex ads items and click handlers (plain).
package com.yandex.mobile.ads.impl

import android.view.View

abstract class eu {
    class a_2 : eu()
    class g_2 : eu()
}

class j8_2(private val listener: (eu.a_2) -> Unit) {
    companion object {
        @JvmStatic
        fun b(handler: j8_2, item: eu.a_2, view: View?) = handler.listener(item)
    }
}

class ps0(private val listener: (eu.g_2) -> Unit) {
    companion object {
        @JvmStatic
        fun c(handler: ps0, item: eu.g_2, view: View?) = handler.listener(item)
    }
}
