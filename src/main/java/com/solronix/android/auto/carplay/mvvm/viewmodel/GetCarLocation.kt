/*
 * Suspends on the repository's car location lookup and returns its Serializable result unchanged.
 */
package com.solronix.android.auto.carplay.mvvm.viewmodel

import java.io.Serializable

internal suspend fun getCarLocation(viewModel: MainViewModel): Serializable {
    return viewModel.repository.getCarLocation()
}
