/*
 * Reads the stored "emailChecked" preference, passing false as the default for a missing value.
 */
package com.solronix.android.auto.carplay.mvvm.viewmodel

internal suspend fun isEmailChecked(viewModel: MainViewModel): Boolean {
    return viewModel.repository.preferences.getBoolean("emailChecked", false)
}
