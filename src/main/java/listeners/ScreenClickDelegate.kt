/*
 * Click listener that calls popBackStack on the emergency screen's controller, whichever view was
 * clicked.
 */
package listeners

import android.view.View
import com.solronix.android.auto.carplay.ui.fragments.emergency.EmergencyScreen

/**
 * Goes back from the emergency screen.
 */
class ScreenClickDelegate(private val screen: EmergencyScreen, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        screen.controller.popBackStack()
    }
}
