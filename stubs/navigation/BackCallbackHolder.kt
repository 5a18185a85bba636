// Stands in for Navigation's holder of the back-press callback that its controller enables while a screen can be popped.
package navigation

import androidx.navigation.NavController

class BackCallbackHolder(val controller: NavController, val enabled: Boolean) {
    val callback = Callback()

    class Callback {
        // Stays false, as nothing in this stub sets it; Navigation's controller sets it from the
        // back stack.
        var isEnabled = false
    }
}
