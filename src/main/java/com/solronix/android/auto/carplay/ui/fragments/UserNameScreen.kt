/*
 * Inflates the user name layout once per fragment instance and hands the continue button's clicks
 * to an ActionClickListener that receives this screen and the binding.
 */
package com.solronix.android.auto.carplay.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import app.ui.list.ActionClickListener
import com.solronix.android.auto.carplay.R
import com.solronix.android.auto.carplay.mvvm.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.UserNameBinding

/**
 * Asks for the user's name once onboarding is done; the continue button stores it and opens the
 * dashboard.
 */
@AndroidEntryPoint
class UserNameScreen : Hilt_UserNameScreen() {
    /**
     * This field and navigator hold Lazy objects rather than delegates, so callers read .value;
     * the view model is the activity's shared MainViewModel.
     */
    val viewModel = activityViewModels<MainViewModel>()

    val navigator = lazy { Navigation.findNavController(requireActivity(), R.id.nav_host_fragment) }

    /**
     * Inflated on first use with no parent, so every onCreateView returns the same root.
     */
    private val binding by lazy { UserNameBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener(ActionClickListener(1, this, binding))
    }
}
