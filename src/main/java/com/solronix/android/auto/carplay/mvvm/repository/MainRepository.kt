package com.solronix.android.auto.carplay.mvvm.repository

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import com.solronix.android.auto.carplay.mvvm.roomDb.Database_Impl
import database.dao.DocumentDao
import database.dao.MonthServiceDao
import database.dao.RecipientDao
import database.entity.MonthEntity
import database.entity.ServiceEntity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's stored settings and its database.
 */
class MainRepository(context: Context) {
    /**
     * File "carplay" in private mode; keys include firstRun, userName, tracking, carLatitude,
     * carLongitude and parkedTime.
     */
    val preferences = Preferences(context.getSharedPreferences("carplay", Context.MODE_PRIVATE))

    private val database = Database_Impl(context)

    val services: MonthServiceDao = database.monthServiceDao()

    val recipients: RecipientDao = database.recipientDao()

    val documents: DocumentDao = database.documentDao()

    /**
     * Stores a service named key under the current month, adding the month first when it is new.
     * The value is its expense, read as a whole number; anything else counts as 0.
     */
    suspend fun addService(key: String, value: String) {
        // This text is the month key in both tables; it follows the default locale, so a locale
        // change starts a new key.
        val month = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date())
        // The month table has no unique key, so this check is what keeps one row per month name.
        if (services.getAllMonths().none { it.monthName == month }) {
            services.insertMonth(MonthEntity(0, month))
        }
        // " 12 " gives 12, while "12.5" or "" gives 0; id 0 lets the database assign one.
        services.insertService(ServiceEntity(0, value.trim().toIntOrNull() ?: 0, month, key))
    }

    /**
     * Stores where the car was left and when, as the parking time.
     */
    fun saveCarLocation(location: Location): Boolean {
        // The edit applies asynchronously, so the true below does not mean the values reached
        // disk.
        preferences.edit {
            putString("carLatitude", location.latitude.toString())
            putString("carLongitude", location.longitude.toString())
            putLong("parkedTime", System.currentTimeMillis())
        }
        return true
    }

    /**
     * The stored car location as a (latitude, longitude) pair; 0.0 for each before any save.
     */
    fun getCarLocation(): Serializable = Pair(
        preferences.getString("carLatitude", "0").toDouble(),
        preferences.getString("carLongitude", "0").toDouble()
    )

    /**
     * Writes into the same preferences file as the settings, under the key given.
     */
    fun saveDoc(key: String, lang: String) = preferences.edit { putString(key, lang) }
}

/**
 * Typed reads and edits of the app's SharedPreferences.
 */
class Preferences(private val shared: SharedPreferences) {
    fun getLong(key: String, default: Long) = shared.getLong(key, default)

    fun getBoolean(key: String, default: Boolean) = shared.getBoolean(key, default)

    /**
     * A stored null comes back as default, so the result is never null.
     */
    fun getString(key: String, default: String) = shared.getString(key, default) ?: default

    /**
     * The stored value of key, whatever its type, or default when nothing is stored.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> readValue(key: String, default: T): T = (shared.all[key] ?: default) as T

    /**
     * apply() updates memory at once and writes to disk in the background.
     */
    fun edit(block: SharedPreferences.Editor.() -> Unit) = shared.edit().apply(block).apply()
}
