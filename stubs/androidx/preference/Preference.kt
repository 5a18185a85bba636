// Stands in for androidx Preference and its click listener.
package androidx.preference

import android.content.Context

open class Preference(val context: Context) {
    fun interface OnPreferenceClickListener {
        fun onPreferenceClick(preference: Preference): Boolean
    }
}
