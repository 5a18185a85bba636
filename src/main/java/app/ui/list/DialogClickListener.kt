/*
 * Handles clicks for media rows, app rows, an add-sender sheet, a yes/no dialog and an exit-ad
 * screen, with type choosing the branch and first and second holding its objects. The secondary
 * constructor fixes type to 3, so a dialog's yes button can be built from just a callback and the
 * dialog.
 */
package app.ui.list

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import com.solronix.android.auto.carplay.R
import com.solronix.android.auto.carplay.mvvm.viewmodel.MainViewModel
import com.solronix.android.auto.carplay.ui.activities.MainActivity
import com.solronix.android.auto.carplay.ui.bottomSheets.AddSenderBottomSheet
import databinding.AddSenderBinding
import apps.AppItem
import models.CarEntry

// type selects which click action this listener performs.
class DialogClickListener(
    val type: Int,
    val first: Any?,
    val second: Any?
): View.OnClickListener {

    constructor(onYesClick: () -> Unit, dialog: AlertDialog) : this(3, onYesClick, dialog)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val adapter = first as MediaItemAdapter
                val item = second as CarEntry
                // Only the entry's slot number is forwarded, not the entry itself.
                adapter.onPositionClick(item.slot)
            }
            1 -> {
                val adapter = first as ItemListAdapter
                val item = second as AppItem
                adapter.onItemClick(item.service)
            }
            // The first input is stored as the user name and the second as an emergency mail,
            // then the sheet is dismissed.
            2 -> {
                val binding = first as AddSenderBinding
                val sheet = second as AddSenderBottomSheet
                // activityViewModels returns a lazy, and value yields the view model scoped to the
                // sheet's activity, shared with others of that activity.
                val viewModel = sheet.activityViewModels<MainViewModel>().value
                viewModel.setUserName(binding.firstInput.text.toString())
                viewModel.addEmail(binding.secondInput.text.toString())
                sheet.dismiss()
            }
            3 -> {
                val onYesClick = first as () -> Unit
                val dialog = second as AlertDialog
                // The callback runs before the dismissal, so it still sees the dialog showing.
                onYesClick()
                dialog.dismiss()
            }
            else -> {
                val activity = first as MainActivity
                val exitAds = second as com.zipoapps.ads.exitads.a_2
                // The ad container is emptied and e on the second object is cleared before the
                // activity finishes.
                activity.findViewById<ViewGroup>(R.id.exitAdContainer).removeAllViews()
                exitAds.e = false
                activity.finish()
            }
        }
    }
}
