/*
 * Hands the given first-run flag unchanged to the supplied callback, invoking it directly in the
 * caller's thread.
 */
package com.solronix.android.auto.carplay.mvvm.viewmodel

fun firstRunCallback(callback: (Boolean) -> Unit, firstRun: Boolean) {
    callback(firstRun)
}
