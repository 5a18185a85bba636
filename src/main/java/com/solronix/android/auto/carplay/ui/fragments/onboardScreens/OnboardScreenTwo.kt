package com.solronix.android.auto.carplay.ui.fragments.onboardScreens

import androidx.fragment.app.Fragment
import com.solronix.android.auto.carplay.R

/**
 * Second page of the onboarding pager.
 */
class OnboardScreenTwo : Fragment(R.layout.onboard_screen_two)
