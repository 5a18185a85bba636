/*
 * Reads the stored parking start time in the supplied context, then hands the callback an elapsed
 * hours-and-minutes string, or an empty string when nothing is stored.
 */
package com.solronix.android.auto.carplay.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

fun MainViewModel.totalParkedTime(context: CoroutineContext, callback: (String) -> Unit) {
    viewModelScope.launch {
        val time = withContext(context) {
            parkedTimeQuery(repository)
        }

        // A zero value means no parking time has been stored
        if (time == 0L) {
            callback("")
            return@launch
        }

        val diffMills = System.currentTimeMillis() - time
        val totalHours = TimeUnit.MILLISECONDS.toHours(diffMills)
        // Minutes wrap at 60 to count only past whole hours, so 9,000,000 ms gives 2 hours 30
        // mints.
        val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(diffMills) % 60

        callback("$totalHours hours $totalMinutes mints")
    }
}
