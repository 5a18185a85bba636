// Stands in for the premium helper's rate helper (plain).
package com.zipoapps.premiumhelper.ui.rate

import android.app.Activity
import android.app.AlertDialog
import android.content.SharedPreferences
import com.zipoapps.premiumhelper.configuration.Configuration

class RateHelper(@JvmField val a: Configuration, @JvmField val b: SharedPreferences) {
    enum class RateMode { VALIDATE_INTENT, ALL, NONE }
    companion object {
        /** Asks for a rating; [callback] runs when the dialog closes. */
        @JvmStatic
        fun d(activity: Activity, callback: () -> Unit): AlertDialog = AlertDialog.Builder(activity)
            .setTitle("Rate the app")
            .setMessage("Enjoying the app? Please take a moment to rate it.")
            .setPositiveButton("Rate", null)
            .setNegativeButton("Later", null)
            .setOnDismissListener { callback() }
            .show()
    }
}
