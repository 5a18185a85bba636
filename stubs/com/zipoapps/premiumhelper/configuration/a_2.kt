// Stands in for the premium helper's preference reader.
package com.zipoapps.premiumhelper.configuration

import android.content.SharedPreferences

object a_2 {
    object a_3 {
        @JvmStatic
        fun a(prefs: SharedPreferences, key: String, default: String): String = prefs.getString(key, default) ?: default
    }
}
