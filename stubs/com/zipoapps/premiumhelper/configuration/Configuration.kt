// Stands in for the premium helper's configuration (plain).
package com.zipoapps.premiumhelper.configuration

import android.content.SharedPreferences
import com.zipoapps.premiumhelper.ui.rate.RateHelper

class Configuration(private val prefs: SharedPreferences) {
    class Param<T : Any>(val key: String, val default: T)
    fun i(param: Param<Boolean>): Boolean = prefs.getBoolean(param.key, param.default)
    /** A Boolean, String or enum (stored by name) parameter. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> h(param: Param<T>): T = when (val d: Any = param.default) {
        is Boolean -> prefs.getBoolean(param.key, d)
        is String -> a_2.a_3.a(prefs, param.key, d)
        is Enum<*> -> prefs.getString(param.key, null)?.let { n -> d.javaClass.enumConstants.firstOrNull { it.name == n } } ?: d
        else -> d
    } as T
    companion object {
        @JvmField
        val C = Param("rate_on_back_press", true)
        @JvmField
        val w = Param("rate_mode", RateHelper.RateMode.VALIDATE_INTENT)
    }
}
