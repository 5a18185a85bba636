package com.solronix.android.auto.carplay.mvvm.enums

/**
 * Connection method picked on the choice screen and shown by connectScreen.
 */
enum class ConnectionType {
    /**
     * There is no default; MainViewModel holds null until one is picked.
     */
    WIFI, BLUETOOTH, CAST
}
