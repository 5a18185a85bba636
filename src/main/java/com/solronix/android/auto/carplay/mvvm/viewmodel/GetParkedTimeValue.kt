package com.solronix.android.auto.carplay.mvvm.viewmodel

/**
 * Returns 0 when "parkedTime" has never been stored.
 */
internal suspend fun getParkedTimeValue(viewModel: MainViewModel): Long {
    return viewModel.repository.preferences.getLong("parkedTime", 0)
}
