/*
 * Runs the activity through its full setup, then drains the main looper so pending fragment
 * transactions complete before the newest fragment is read. The view tree is printed with two more
 * spaces of indent per level, and each TextView's text is shown in quotes.
 */
package com.solronix.android.auto.carplay

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solronix.android.auto.carplay.ui.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: launches MainActivity as the launcher does and prints the screen it shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppLaunch {
    @Test
    fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.fragments.last()
        println("Screen: ${screen.javaClass.simpleName}")
        print(screen.view!!, "  ")
    }

    private fun print(view: View, indent: String) {
        // A view that is not visible is skipped together with its whole subtree, so only what is
        // on screen gets printed.
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println(indent + view.javaClass.simpleName + text)
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }
}
