// Stands in for the premium helper's preferences (plain).
package com.zipoapps.premiumhelper.ui.preferences.common

import android.content.Context
import androidx.preference.Preference

/** P, Q: support and VIP support emails. */
open class OpenSettingsPreference(context: Context) : Preference(context) {
    var P: String? = null
    var Q: String? = null
    var R: Int? = null
}

open class SafeClickPreference(context: Context) : Preference(context) {
    var O: Long = 0L
}
