package com.solronix.android.auto.carplay.ui.fragments.onboardScreens

import androidx.fragment.app.Fragment
import com.solronix.android.auto.carplay.R

/**
 * Fourth page of the onboarding pager.
 */
class OnBoardScreenFour : Fragment(R.layout.onboard_screen_four)
