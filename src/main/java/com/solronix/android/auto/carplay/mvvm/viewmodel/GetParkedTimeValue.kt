package com.solronix.android.auto.carplay.mvvm.viewmodel

/**
 * Returns Long.MAX_VALUE when "parkedTime" has never been stored.
 */
internal suspend fun getParkedTimeValue(viewModel: MainViewModel): Long {
    return viewModel.repository.preferences.getLong("parkedTime", Long.MAX_VALUE)
}
