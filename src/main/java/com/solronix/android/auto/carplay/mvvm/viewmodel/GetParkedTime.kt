package com.solronix.android.auto.carplay.mvvm.viewmodel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getParkedTime(viewModel: MainViewModel, onResult: (String) -> Unit) {
    val millis = withContext(Dispatchers.IO) { getParkedTimeValue(viewModel) }
    // A zero value means no parking time has been stored, which gives an empty string.
    if (millis == 0L) {
        onResult.invoke("")
    } else {
        // Parked time is shown as a 12-hour clock time
        val formatted = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(millis))
        onResult.invoke(formatted)
    }
}
