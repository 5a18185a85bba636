package com.solronix.android.auto.carplay.ui.fragments.carplay

import com.solronix.android.auto.carplay.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Help on connecting, opened from the connect screen's help icon (the profile destination).
 */
@AndroidEntryPoint
class Info : Hilt_Info(R.layout.info)
