/*
 * Hands the given string to the caller's callback unchanged, on the calling thread.
 */
package com.solronix.android.auto.carplay.mvvm.viewmodel

internal fun emitEmergencyMail(onResult: (String) -> Unit, value: String) {
    onResult.invoke(value)
}
