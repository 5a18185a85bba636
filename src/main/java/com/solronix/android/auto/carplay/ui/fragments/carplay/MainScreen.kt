package com.solronix.android.auto.carplay.ui.fragments.carplay

import com.solronix.android.auto.carplay.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen of the graph's mainScreen destination.
 */
@AndroidEntryPoint
class MainScreen : Hilt_MainScreen(R.layout.main_screen)
