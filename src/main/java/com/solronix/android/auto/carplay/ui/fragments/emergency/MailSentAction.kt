/*
 * Restores the panic text, hides the progress bar and shows a confirmation toast, undoing the
 * state LocationClickAction set before the mail was requested.
 */
package com.solronix.android.auto.carplay.ui.fragments.emergency

import android.view.View
import databinding.EmergencyBinding
import utils.toast

class MailSentAction(
    private val binding: EmergencyBinding,
    private val screen: EmergencyScreen
) : () -> Unit {

    override fun invoke() {
        binding.panicText.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        screen.toast("Email Sent Successfully")
    }
}
