/*
 * Shows the stored tracking flag on a switch and hands the switch's clicks to an
 * ActionClickListener that receives the binding and this screen; viewModel() exposes the shared
 * MainViewModel to other classes.
 */
package com.solronix.android.auto.carplay.ui.fragments.speedtrack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import app.ui.list.ActionClickListener
import com.solronix.android.auto.carplay.R
import com.solronix.android.auto.carplay.mvvm.viewmodel.MainViewModel
import databinding.SpeedTrackBinding

/**
 * Turns speed tracking on or off; the switch shows the stored state.
 */
class SpeedTrackScreen : Fragment() {
    private val sharedViewModel: MainViewModel by activityViewModels()

    private val binding by lazy { SpeedTrackBinding.inflate(layoutInflater) }

    fun viewModel() = sharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from preferences on every view creation, defaulting to off; setting isChecked in
        // code fires no click listener, so nothing is written back.
        binding.trackingSwitch.isChecked = sharedViewModel.isTrackingEnabled()
        binding.trackingSwitch.setOnClickListener(ActionClickListener(2, binding, this))
        binding.backButton.setOnClickListener { Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack() }
    }
}
