/*
 * Sends a view click to one of four actions chosen by type, with first and second holding the
 * objects each branch casts. The actions are a media row tap, a user-name submit, a tracking
 * switch update, and a gallery pick that then closes a dialog.
 */
package app.ui.list

import android.app.AlertDialog
import android.view.View

import com.solronix.android.auto.carplay.R
import com.solronix.android.auto.carplay.mvvm.enums.AddDocSelector
import com.solronix.android.auto.carplay.ui.fragments.UserNameScreen
import com.solronix.android.auto.carplay.ui.fragments.speedtrack.SpeedTrackScreen
import databinding.SpeedTrackBinding
import databinding.UserNameBinding
import models.CarEntry

// type selects which click action this listener performs.
class ActionClickListener(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val adapter = first as MediaItemAdapter
                val item = second as CarEntry
                adapter.onItemClick(item)
            }
            1 -> {
                val screen = first as UserNameScreen
                val binding = second as UserNameBinding
                val viewModel = screen.viewModel
                // onNameSubmit runs before the input is read, whatever the input holds.
                viewModel.value.onNameSubmit()
                val name = binding.nameInput.text.toString()
                val navigator = screen.navigator
                // An empty input stores "Guest" as the name. Either way the click navigates to the
                // dashboard with no arguments.
                if (name.length > 0) {
                    viewModel.value.setUserName(name)
                    navigator.value.navigate(R.id.action_userName_to_dashboard, null)
                } else {
                    viewModel.value.setUserName("Guest")
                    navigator.value.navigate(R.id.action_userName_to_dashboard, null)
                }
            }
            2 -> {
                val binding = first as SpeedTrackBinding
                val screen = second as SpeedTrackScreen
                // The value sent to the view model always equals the switch's checked state at the
                // moment of the click.
                if (binding.trackingSwitch.isChecked) {
                    screen.viewModel().setTrackingEnabled(true)
                } else {
                    screen.viewModel().setTrackingEnabled(false)
                }
            }
            else -> {
                // Only the Function1 part of this cast is checked at runtime, because the
                // parameter type is erased. The callback runs before the dialog is dismissed.
                val onClick = first as (AddDocSelector) -> Unit
                val dialog = second as AlertDialog
                onClick(AddDocSelector.GALLERY)
                dialog.dismiss()
            }
        }
    }
}
