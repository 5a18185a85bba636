/*
 * Suspends while the view model's repository saves the location, returning the Boolean that
 * repository call reports.
 */
package com.solronix.android.auto.carplay.mvvm.viewmodel

import android.location.Location

suspend fun isLocationSaved(viewModel: MainViewModel, location: Location): Boolean =
    viewModel.repository.saveCarLocation(location)
