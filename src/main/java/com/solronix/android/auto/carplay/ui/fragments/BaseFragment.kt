/*
 * Gives subclasses the host activity as MainActivity; the cast fails when detached or hosted
 * elsewhere.
 */
package com.solronix.android.auto.carplay.ui.fragments

import androidx.fragment.app.Fragment
import com.solronix.android.auto.carplay.ui.activities.MainActivity

open class BaseFragment : Fragment() {
    fun getMainActivity() = activity as MainActivity
}
