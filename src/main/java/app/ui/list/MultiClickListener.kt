/*
 * Handles several unrelated clicks in one listener, with kind choosing how target and payload are
 * cast and what runs. Kind 0 passes a service item to its adapter, 1 validates and adds an
 * emergency email, 2 copies a switch's state to tracking, and any other kind reports the camera
 * choice and dismisses a dialog. If target and payload don't match the kind, the casts throw
 * ClassCastException at click time.
 */
package app.ui.list

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import app.databinding.EmailsFragmentBinding
import databinding.SpeedTrackBinding
import models.ServiceListItem
import app.ui.util.ToastHolder
import com.solronix.android.auto.carplay.mvvm.enums.AddDocSelector
import com.solronix.android.auto.carplay.ui.fragments.emergency.EmergencySettings
import com.solronix.android.auto.carplay.ui.fragments.speedtrack.SpeedTrackScreen

class MultiClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = target as ServiceItemAdapter
                val item = payload as ServiceListItem.Service
                adapter.onServiceItemClick(item)
            }

            1 -> {
                val binding = target as EmailsFragmentBinding
                val host = payload as EmergencySettings
                val email = binding.emailInput.text.toString()
                // When the email list is null, the address is added with no format, count or
                // duplicate check.
                if (host.viewModel().emails.value != null) {
                    val isValid =
                        email.matches(Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"))
                    if (isValid) {
                        // Adding goes ahead only while the list is empty, so this path keeps at
                        // most one email; otherwise a toast explains the limit.
                        if (host.viewModel().emails.value!!.size <= 0) {
                            val duplicate = host.viewModel().emails.value?.any { it.email == email } == true
                            if (duplicate) {
                                // Each message cancels the toast held in ToastHolder.current
                                // before showing its own, so messages don't queue. runCatching
                                // absorbs the IllegalStateException that requireContext throws
                                // when the fragment is detached.
                                runCatching {
                                    val context = host.requireContext()
                                    ToastHolder.current?.cancel()
                                    ToastHolder.current =
                                        Toast.makeText(context, "Email already added", Toast.LENGTH_SHORT)
                                    ToastHolder.current?.show()
                                }
                            } else {
                                host.addEmail(email)
                            }
                        } else {
                            runCatching {
                                val context = host.requireContext()
                                ToastHolder.current?.cancel()
                                ToastHolder.current = Toast.makeText(
                                    context,
                                    "You can't add more than one email",
                                    Toast.LENGTH_SHORT
                                )
                                ToastHolder.current?.show()
                            }
                        }
                    } else {
                        runCatching {
                            val context = host.requireContext()
                            ToastHolder.current?.cancel()
                            ToastHolder.current = Toast.makeText(
                                context,
                                "Please enter valid email.",
                                Toast.LENGTH_SHORT
                            )
                            ToastHolder.current?.show()
                        }
                    }
                } else {
                    host.addEmail(email)
                }
            }

            2 -> {
                val binding = target as SpeedTrackBinding
                val host = payload as SpeedTrackScreen
                // The view model receives the switch's state at the moment of the click.
                if (binding.trackingSwitch.isChecked) {
                    host.viewModel().setTrackingEnabled(true)
                } else {
                    host.viewModel().setTrackingEnabled(false)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val pick = target as (AddDocSelector) -> Unit
                val dialog = payload as AlertDialog
                // CAMERA is reported to the callback before the dialog is dismissed.
                pick(AddDocSelector.CAMERA)
                dialog.dismiss()
            }
        }
    }
}
