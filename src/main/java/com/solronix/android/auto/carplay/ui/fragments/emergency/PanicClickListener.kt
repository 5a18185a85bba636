package com.solronix.android.auto.carplay.ui.fragments.emergency

import android.view.View
import com.solronix.android.auto.carplay.ui.activities.MainActivity
import databinding.EmergencyBinding

class PanicClickListener(
    private val binding: EmergencyBinding,
    private val screen: EmergencyScreen
) : View.OnClickListener {

    /**
     * Once location is granted, takes the device's last known location and starts the mail chain
     * with it; with no grant or no known location nothing is sent.
     */
    override fun onClick(v: View?) {
        (screen.requireActivity() as MainActivity).multiplePermissionsRequester.request {
            // lastLocation is a cached fix that may be old, and no fresh one is requested; if the
            // task fails, no listener runs.
            screen.locationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) LocationClickAction(binding, screen).invoke(location)
            }
        }
    }
}
