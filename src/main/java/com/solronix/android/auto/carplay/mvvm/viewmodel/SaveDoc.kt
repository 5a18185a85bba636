/*
 * Suspends while the view model's repository stores the given key and lang pair, returning
 * nothing.
 */
package com.solronix.android.auto.carplay.mvvm.viewmodel

suspend fun saveDoc(viewModel: MainViewModel, key: String, lang: String) {
    viewModel.repository.saveDoc(key, lang)
}
