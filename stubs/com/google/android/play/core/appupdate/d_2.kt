// Stands in for view binding's child-view lookup (obfuscated name).
package com.google.android.play.core.appupdate

import android.view.View

object d_2 {
    @JvmStatic
    fun B(id: Int, view: View): View? = view.findViewById(id)
}
