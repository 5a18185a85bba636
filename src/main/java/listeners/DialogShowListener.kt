package listeners

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Expands the sheet of the dialog it is shown with.
 */
class DialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // Returns without expanding when the dialog has no content view, for example before a
        // layout is set.
        val sheet = (dialog as Dialog).findViewById<View>(android.R.id.content) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
