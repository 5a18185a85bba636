/*
 * Shows the onboarding welcome layout and nothing else.
 */
package com.solronix.android.auto.carplay.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solronix.android.auto.carplay.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Welcome screen of the graph's onBoardingScreen destination.
 */
@AndroidEntryPoint
class OnBoardingScreen : Hilt_OnBoardingScreen() {
    /**
     * The container supplies layout params only; the fragment manager attaches the returned view
     * itself, hence false.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.on_boarding_screen, container, false)
}
