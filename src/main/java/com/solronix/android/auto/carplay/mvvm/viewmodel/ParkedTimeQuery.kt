package com.solronix.android.auto.carplay.mvvm.viewmodel

import com.solronix.android.auto.carplay.mvvm.repository.MainRepository

/**
 * Reads the stored "parkedTime" value, falling back to 0 when nothing has been
 * stored.
 */
suspend fun parkedTimeQuery(repository: MainRepository) = repository.preferences.readValue("parkedTime", 0L)
