// Stands in for the premium helper singleton (plain).
package com.zipoapps.premiumhelper

import android.app.Activity
import android.app.Application
import android.content.Context
import com.zipoapps.premiumhelper.configuration.Configuration
import com.zipoapps.premiumhelper.ui.rate.RateHelper

class c_2 private constructor(val application: Application) {
    @JvmField
    val o: RateHelper = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        .let { RateHelper(Configuration(it), it) }
    @JvmField
    val z = ExitCheck()
    /** With no exit ad to show, i always lets the activity exit. */
    class ExitCheck {
        fun i(activity: Activity): Boolean = true
    }
    companion object a_2 {
        /** The prefs file the rate helper and configuration read. */
        const val PREFS_NAME = "premium_helper_data"
        private var instance: c_2? = null
        @JvmStatic
        fun a(): c_2 = checkNotNull(instance) { "c_2.initialize(application) was not called" }
        /** A call with another Application replaces the instance. */
        @JvmStatic
        fun initialize(application: Application) {
            if (instance?.application !== application) instance = c_2(application)
        }
    }
}
