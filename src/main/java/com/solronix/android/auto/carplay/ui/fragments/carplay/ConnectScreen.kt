/*
 * Shows the connection screen for the transport picked earlier, with a pulsing connect button. The
 * activity-scoped MainViewModel carries connectionType from the previous screen, and onViewCreated
 * reads it once to choose the icon that Glide loads. The pulse animator is kept in a field so
 * onDestroyView can cancel it. The button's visibility is recomputed from b_2.b() on every
 * onResume. Back, help and the connect button itself are all wired to navigation.
 */
package com.solronix.android.auto.carplay.ui.fragments.carplay

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.solronix.android.auto.carplay.R
import com.solronix.android.auto.carplay.mvvm.enums.ConnectionType
import com.solronix.android.auto.carplay.mvvm.viewmodel.MainViewModel
import com.zipoapps.premiumhelper.b_2
import dagger.hilt.android.AndroidEntryPoint
import databinding.ConnectScreenBinding

@AndroidEntryPoint
class ConnectScreen : Hilt_ConnectScreen() {
    // init binding for this fragment
    private val binding by lazy {
        ConnectScreenBinding.inflate(layoutInflater)
    }

    private val controller by lazy {
        Navigation.findNavController(
            requireActivity(), R.id.nav_host_fragment
        )
    }
    private val viewModel: MainViewModel by activityViewModels()

    // The running pulse; the binding outlives the view, so it is cancelled with the view.
    private var pulse: AnimatorSet? = null

    /**
     * Returns the same lazily inflated root every time, so no new layout is inflated when the view
     * is recreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The button is shown only while b_2.b() returns false, and this is rechecked each time
        // the fragment resumes.
        binding.connectYourDeviceButton.isVisible = !b_2.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pulse?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scale X and Y each run 1 → 1.1 → 1 over 2000 ms and repeat forever in reverse mode.
        // Because the value path is symmetric, each reversed pass looks the same as a forward one.
        val btnScale = ObjectAnimator.ofFloat(binding.connectYourDeviceButton, View.SCALE_X, 1f, 1.1f, 1f)
        btnScale.duration = 2000
        btnScale.repeatCount = ObjectAnimator.INFINITE
        btnScale.repeatMode = ObjectAnimator.REVERSE

        val btnScaleY = ObjectAnimator.ofFloat(binding.connectYourDeviceButton, View.SCALE_Y, 1f, 1.1f, 1f)
        btnScaleY.duration = 2000
        btnScaleY.repeatCount = ObjectAnimator.INFINITE
        btnScaleY.repeatMode = ObjectAnimator.REVERSE

        val animatorSet  = AnimatorSet()
        // playTogether keeps both axes in lockstep, so the button grows uniformly.
        animatorSet.playTogether(btnScale, btnScaleY)
        animatorSet.start()
        // Stored so onDestroyView can stop it. Otherwise the infinite animation would keep driving
        // the button after the view is destroyed.
        pulse = animatorSet

        binding.imgBack.setOnClickListener {
            controller.popBackStack()
        }
        // Any other connection type loads no image, leaving connectionMode as the layout defined
        // it.
        when (viewModel.connectionType) {
            ConnectionType.WIFI -> {
                Glide.with(requireContext()).load(R.drawable.wifi_icon)
                    .into(binding.connectionMode)
            }

            ConnectionType.BLUETOOTH -> {
                Glide.with(requireContext()).load(R.drawable.bluetooth_icon)
                    .into(binding.connectionMode)
            }

            ConnectionType.CAST -> {
                Glide.with(requireContext()).load(R.drawable.cast_icon)
                    .into(binding.connectionMode)
            }

            else -> {

            }
        }
        binding.helpIcon.setOnClickListener {
            controller.navigate(R.id.profile, null)
        }

        // The connect button simply returns to the previous screen.
        binding.connectYourDeviceButton.setOnClickListener {
            controller.popBackStack()
        }
    }
}
