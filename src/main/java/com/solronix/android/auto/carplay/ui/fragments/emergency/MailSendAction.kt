/*
 * Receives the user name and sends the alert to the screen's cached emergency address, passing
 * MailSentAction as the callback.
 */
package com.solronix.android.auto.carplay.ui.fragments.emergency

import android.location.Location
import databinding.EmergencyBinding

class MailSendAction(
    private val screen: EmergencyScreen,
    private val location: Location,
    private val binding: EmergencyBinding
) : (String) -> Unit {

    override fun invoke(userName: String) {
        val subject = "Emergency Alert from User Name: $userName"
        // Coordinates go in as latitude,longitude; for example, 48.1 and 11.5 give
        // query=48.1,11.5.
        val body = "location Url: https://www.google.com/maps/search/?api=1&query=${location.latitude},${location.longitude}"

        screen.viewModel.sendMail(
            screen.emergencyMail,
            "$subject \n$body",
            MailSentAction(binding, screen)
        )
    }
}
