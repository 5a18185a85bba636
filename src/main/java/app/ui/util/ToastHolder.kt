package app.ui.util

import android.widget.Toast

/**
 * The toast shown last, so a new one can cancel it first.
 */
object ToastHolder {
    /**
     * Null until a toast is stored; only the last one is held.
     */
    var current: Toast? = null
}
