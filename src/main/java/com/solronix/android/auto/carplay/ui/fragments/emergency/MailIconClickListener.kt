/*
 * Navigates with the emergency screen's controller to the emergencySettings destination on every
 * click of its view.
 */
package com.solronix.android.auto.carplay.ui.fragments.emergency

import android.view.View
import com.solronix.android.auto.carplay.R

/**
 * Opens the list of emergency mails.
 */
class MailIconClickListener(private val screen: EmergencyScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        screen.controller.navigate(R.id.emergencySettings)
    }
}
