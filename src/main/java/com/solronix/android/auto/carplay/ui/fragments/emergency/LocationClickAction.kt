/*
 * Handles a received location by swapping the panic text for the progress bar and requesting the
 * user name, which MailSendAction combines with this location into the alert mail.
 */
package com.solronix.android.auto.carplay.ui.fragments.emergency

import android.location.Location
import android.view.View
import databinding.EmergencyBinding

class LocationClickAction(
    private val binding: EmergencyBinding,
    private val screen: EmergencyScreen
) : (Location) -> Unit {

    override fun invoke(location: Location) {
        binding.panicText.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        screen.viewModel.getUserName(
            MailSendAction(screen, location, binding)
        )
    }
}
