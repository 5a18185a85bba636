package listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.solronix.android.auto.carplay.ui.bottomSheets.AddSenderBottomSheet
import com.solronix.android.auto.carplay.ui.fragments.emergency.EmergencyScreen
import kotlinx.coroutines.launch

/**
 * Opens the add-sender sheet; once it is dismissed the screen's contact view is refreshed.
 */
class MailClickDelegate(private val screen: EmergencyScreen, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The refresh is launched in the screen's lifecycle scope, so it is cancelled if the
        // screen is destroyed before the sheet is dismissed.
        AddSenderBottomSheet { screen.lifecycleScope.launch { screen.delayedMailUpdate() } }
            .show(screen.childFragmentManager, "AddSenderBottomSheet")
    }
}
