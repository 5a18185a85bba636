/*
 * Reads the stored "alarmChecked" preference, passing false as the default for a missing value.
 */
package com.solronix.android.auto.carplay.mvvm.viewmodel

internal suspend fun isAlarmChecked(viewModel: MainViewModel): Boolean {
    return viewModel.repository.preferences.getBoolean("alarmChecked", false)
}
