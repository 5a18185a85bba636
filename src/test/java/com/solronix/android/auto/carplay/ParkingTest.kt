package com.solronix.android.auto.carplay

import android.location.Location
import androidx.lifecycle.ViewModelProvider
import com.solronix.android.auto.carplay.mvvm.viewmodel.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ParkingTest : AppTest() {
    private fun viewModel(): MainViewModel {
        launch()
        return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)
            .get(MainViewModel::class.java)
    }

    /** Runs a call that answers through a callback, at once or later on the main thread, and returns the answer. */
    private fun <T> answer(call: suspend ((T) -> Unit) -> Unit): T {
        var result: T? = null
        runBlocking { call { result = it } }
        // A null answer can't be told from no answer yet, so T must be a non-null type or this
        // waits until waitUntil gives up.
        waitUntil { result != null }
        return result!!
    }

    private fun parkedTime(vm: MainViewModel) = answer { getParkedTime(vm, it) }

    @Test
    fun parkingStoresLocationAndTime() {
        val vm = viewModel()
        // Nothing parked yet: both the clock time and the total are empty strings.
        assertEquals("", parkedTime(vm))
        assertEquals("", answer { vm.totalParkedTime(Dispatchers.Unconfined, it) })

        val before = System.currentTimeMillis()
        val location = Location("gps").apply { latitude = 48.1; longitude = 11.5 }
        assertTrue(answer { vm.saveCarLocation(it, location, Dispatchers.IO) })
        val parked = prefs().getLong("parkedTime", 0)
        // The stored time is the save moment in epoch millis, so it falls between before and now.
        assertTrue(parked in before..System.currentTimeMillis())
        assertEquals(Pair(48.1, 11.5), runBlocking { getCarLocation(vm) })
        assertEquals(SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(parked)), parkedTime(vm))
        // Just parked reads as zero; the wording, "mints" included, is what the app produces.
        assertEquals("0 hours 0 mints", answer { vm.totalParkedTime(Dispatchers.IO, it) })

        // Parked 90 minutes ago: 90 / 60 gives 1 hour and 90 % 60 gives 30 minutes.
        prefs().edit().putLong("parkedTime", System.currentTimeMillis() - 90 * 60_000).commit()
        assertEquals("1 hours 30 mints", answer { vm.totalParkedTime(Dispatchers.IO, it) })

        // A stored time whose low 32 bits are zero is still a stored time
        prefs().edit().putLong("parkedTime", 1L shl 32).commit()
        assertEquals(SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(1L shl 32)), parkedTime(vm))
        // Only the suffix is checked, because the hour count depends on the current time.
        assertTrue(answer { vm.totalParkedTime(Dispatchers.IO, it) }.endsWith(" mints"))
    }

    @Test
    fun storedFlagsAndSaveDoc() {
        val vm = viewModel()
        // Each flag is read through both its callback getter and its suspend getter; both default
        // to false.
        assertEquals(false, answer { getAlarmAsChecked(vm, it) })
        assertEquals(false, runBlocking { isEmailChecked(vm) })
        prefs().edit().putBoolean("alarmChecked", true).putBoolean("emailChecked", true).commit()
        assertEquals(true, runBlocking { isAlarmChecked(vm) })
        assertEquals(true, answer { getEmailChecked(vm, it) })
        runBlocking { saveDoc(vm, "lang", "de") }
        assertEquals("de", prefs().getString("lang", null))
    }
}
