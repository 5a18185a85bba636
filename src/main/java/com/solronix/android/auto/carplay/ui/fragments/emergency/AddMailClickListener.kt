package com.solronix.android.auto.carplay.ui.fragments.emergency

import android.view.View
import androidx.lifecycle.lifecycleScope
import databinding.EmergencyBinding
import kotlinx.coroutines.launch

class AddMailClickListener(
    private val binding: EmergencyBinding,
    private val screen: EmergencyScreen
) : View.OnClickListener {

    /**
     * Stores the typed address as an emergency mail, then confirms it and refreshes the contact
     * view.
     */
    override fun onClick(v: View?) {
        // The typed text is stored as it stands.
        screen.viewModel.addEmail(binding.mailInput.text.toString())
        // Runs on the screen's lifecycle scope, so it is dropped if the screen is destroyed first.
        screen.lifecycleScope.launch { screen.delayedMailAddedUpdate() }
    }
}
