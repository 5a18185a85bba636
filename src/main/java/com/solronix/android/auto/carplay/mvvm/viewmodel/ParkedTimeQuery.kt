package com.solronix.android.auto.carplay.mvvm.viewmodel

import com.solronix.android.auto.carplay.mvvm.repository.MainRepository

/**
 * Reads the stored "parkedTime" value, falling back to Long.MAX_VALUE when nothing has been
 * stored.
 */
suspend fun parkedTimeQuery(repository: MainRepository) = repository.preferences.readValue("parkedTime", Long.MAX_VALUE)
