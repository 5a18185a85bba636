/*
 * Onboarding screen that pages through four fragments with EmailPagerAdapter. When the view is
 * created, it asks the activity-scoped MainViewModel to check first run. If the answer is true,
 * the card click goes to ItemClickHandler with code 1. Otherwise it navigates straight to the
 * email destination. The NavController and the binding are resolved lazily, so the first access
 * must happen while the fragment is attached.
 */
package com.solronix.android.auto.carplay.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.solronix.android.auto.carplay.R
import com.solronix.android.auto.carplay.mvvm.viewmodel.MainViewModel
import com.solronix.android.auto.carplay.ui.fragments.onboardScreens.OnBoardScreenFour
import com.solronix.android.auto.carplay.ui.fragments.onboardScreens.OnBoardScreenOne
import com.solronix.android.auto.carplay.ui.fragments.onboardScreens.OnBoardScreenThree
import com.solronix.android.auto.carplay.ui.fragments.onboardScreens.OnboardScreenTwo
import dagger.hilt.android.AndroidEntryPoint
import databinding.OnboardingBinding
import app.ui.list.EmailPagerAdapter
import app.ui.list.ItemClickHandler

@AndroidEntryPoint
class AppOnboardingManager : Hilt_AppOnboardingManager() {

    /**
     * Looked up from the activity's nav_host_fragment on first use, so it needs an attached
     * activity.
     */
    val navController: NavController by lazy { Navigation.findNavController(requireActivity(), R.id.nav_host_fragment) }

    val viewModel: MainViewModel by activityViewModels()

    val binding: OnboardingBinding by lazy { OnboardingBinding.inflate(layoutInflater) }

    /**
     * The four pages are created once for each instance of this fragment and passed to the adapter
     * in this order.
     */
    val fragments = listOf(
        OnBoardScreenOne(), OnboardScreenTwo(), OnBoardScreenThree(), OnBoardScreenFour()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.pager.adapter =
            EmailPagerAdapter(fragments, childFragmentManager, viewLifecycleOwner.lifecycle)
        // With four pages (indexes 0 to 3), a limit of 3 puts every page within range of any
        // current page, so none is dropped while swiping.
        binding.pager.offscreenPageLimit = 3
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.checkFirstRun {
            // True keeps the user here with the card wired up; false skips onboarding by
            // navigating to the email screen.
            if (it) {
                binding.card.setOnClickListener(ItemClickHandler(1, binding, this))
            } else {
                navController.navigate(R.id.action_to_email, null)
            }
        }
    }
}
