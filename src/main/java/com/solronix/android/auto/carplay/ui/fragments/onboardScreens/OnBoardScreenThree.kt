package com.solronix.android.auto.carplay.ui.fragments.onboardScreens

import androidx.fragment.app.Fragment
import com.solronix.android.auto.carplay.R

/**
 * Third page of the onboarding pager.
 */
class OnBoardScreenThree : Fragment(R.layout.onboard_screen_three)
