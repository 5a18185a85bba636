package com.solronix.android.auto.carplay.mvvm.viewmodel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getParkedTime(viewModel: MainViewModel, onResult: (String) -> Unit) {
    val millis = withContext(Dispatchers.IO) { getParkedTimeValue(viewModel) }
    // toInt keeps only the low 32 bits, so any value whose low bits are zero gives an empty
    // string.
    if (millis.toInt() == 0) {
        onResult.invoke("")
    } else {
        // Parked time is shown as a 12-hour clock time
        val formatted = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(millis))
        onResult.invoke(formatted)
    }
}
