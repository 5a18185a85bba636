package app.ui.list

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup

import com.solronix.android.auto.carplay.ui.activities.MainActivity
import databinding.AddSenderBinding
import apps.AppItem
import models.CarEntry

// type selects which click action this listener performs.
class DialogClickListener(
    val type: Int,
    val first: Any?,
    val second: Any?
): View.OnClickListener {

    /**
     * Shortcut for type 3: run the callback first, then dismiss the dialog.
     */
    constructor(onYesClick: () -> Unit, dialog: AlertDialog) : this(3, onYesClick, dialog)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val adapter = first as MediaItemAdapter
                val item = second as CarEntry
                adapter.onPositionClick(item.slot)
            }
            1 -> {
                val adapter = first as ItemListAdapter
                val item = second as AppItem
                adapter.onItemClick(item.service)
            }
            // Both inputs are read but the results are not used or stored.
            2 -> {
                val binding = first as AddSenderBinding
                binding.firstInput.text.toString()
                binding.secondInput.text.toString()
            }
            3 -> {
                val onYesClick = first as () -> Unit
                val dialog = second as AlertDialog
                onYesClick()
                dialog.dismiss()
            }
            else -> {
                val activity = first as MainActivity
                val exitAds = second as com.zipoapps.ads.exitads.a_2
                activity.findViewById<ViewGroup>(2131362646).removeAllViews()
                exitAds.e = false
                activity.finish()
            }
        }
    }
}
