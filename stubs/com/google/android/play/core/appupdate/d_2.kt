// Stands in for view binding's child-view lookup (obfuscated name).
package com.google.android.play.core.appupdate

import android.view.View

object d_2 {
    /** The view with this id in the tree under [view], or null when there is none. */
    @JvmStatic
    fun B(id: Int, view: View): View? = view.findViewById(id)
}
