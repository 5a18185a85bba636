/*
 * Hands the given user name unchanged to the supplied callback, invoking it directly in the
 * caller's thread.
 */
package com.solronix.android.auto.carplay.mvvm.viewmodel

fun userNameCallback(callback: (String) -> Unit, userName: String) {
    callback(userName)
}
