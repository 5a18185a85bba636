package com.solronix.android.auto.carplay.ui.fragments.onboardScreens

import androidx.fragment.app.Fragment
import com.solronix.android.auto.carplay.R

/**
 * First page of the onboarding pager.
 */
class OnBoardScreenOne : Fragment(R.layout.onboard_screen_one)
