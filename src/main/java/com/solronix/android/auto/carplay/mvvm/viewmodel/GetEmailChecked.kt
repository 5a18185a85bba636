/*
 * Reads the email flag on the IO dispatcher, then calls onResult back on the caller's own
 * dispatcher.
 */
package com.solronix.android.auto.carplay.mvvm.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getEmailChecked(viewModel: MainViewModel, onResult: (Boolean) -> Unit) {
    val isChecked = withContext(Dispatchers.IO) { isEmailChecked(viewModel) }
    onResult(isChecked)
}
