// Stands in for ContextCompat.getColor.
package compat

import android.content.Context

object ColorCompat {
    /**
     * Needs API 23, unlike ContextCompat.
     */
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = context.getColor(id)
}
