/*
 * Passes a key and value straight to the repository's addService, suspending until it finishes.
 */
package com.solronix.android.auto.carplay.mvvm.viewmodel

internal suspend fun addServiceToRepository(viewModel: MainViewModel, key: String, value: String) {
    viewModel.repository.addService(key, value)
}
