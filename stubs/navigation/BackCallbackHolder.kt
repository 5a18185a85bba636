// Stands in for Navigation's holder of the back-press callback that its controller enables while a screen can be popped.
package navigation

import o0.t_2

class BackCallbackHolder(val controller: t_2, val enabled: Boolean) {
    val callback = Callback()

    class Callback {
        var isEnabled = false
    }
}
