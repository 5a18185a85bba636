// Stands in for the premium helper's preferences (plain).
package com.zipoapps.premiumhelper.ui.preferences.common

import android.content.Context
import androidx.preference.Preference

/** P and Q are the support and VIP support emails handed to the settings screen, R its extra value. */
open class OpenSettingsPreference(context: Context) : Preference(context) {
    var P: String? = null
    var Q: String? = null
    var R: Int? = null
}

open class SafeClickPreference(context: Context) : Preference(context) {
    /** Time in ms of the last click let through. */
    var O: Long = 0L
}
