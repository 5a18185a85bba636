/*
 * Saves a location from a view-model coroutine, with the repository write running in the supplied
 * context and the callback receiving its Boolean result.
 */
package com.solronix.android.auto.carplay.mvvm.viewmodel

import android.location.Location
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

fun MainViewModel.saveCarLocation(
    callback: (Boolean) -> Unit,
    location: Location,
    context: CoroutineContext
) {
    viewModelScope.launch {
        try {
            val lastLocationSaved = withContext(context) {
                isLocationSaved(this@saveCarLocation, location)
            }

            callback(lastLocationSaved)
        } catch (e: Exception) {
            // Exceptions from the save or the callback are only printed, so a failed save never
            // reaches the callback.
            e.printStackTrace()
        }
    }
}
