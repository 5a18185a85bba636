package com.solronix.android.auto.carplay

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.fragment.app.Fragment
import com.solronix.android.auto.carplay.ui.activities.MainActivity
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Base of the app's tests: launches MainActivity and drives it as a person would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    val app: Context get() = RuntimeEnvironment.getApplication()

    /** Launches the app; unless firstRun, onboarding was finished on an earlier launch. */
    fun launch(firstRun: Boolean = false): MainActivity {
        // Written before the activity is built, so its first setup already sees onboarding as
        // done.
        if (!firstRun) prefs().edit().putBoolean("firstRun", false).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return activity
    }

    fun prefs() = app.getSharedPreferences("carplay", Context.MODE_PRIVATE)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper, its clock 10 ms further each pass so delayed work gets its turn, until
     * the condition holds; background work gets time to finish in between.
     */
    fun waitUntil(condition: () -> Boolean) {
        // A real-time limit of 5000 ms; past it, check throws IllegalStateException.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            // Checked after the condition, so a last pass that meets it still succeeds.
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            // Real sleep gives background threads time, while the looper clock moves on its own.
            Thread.sleep(10)
        }
    }

    /** Answers the app's last permission request as a person would; returns what it asked for. */
    fun answerPermissions(grant: Boolean): List<String> {
        val request = shadowOf(activity).lastRequestedPermission
        val asked = request.requestedPermissions
        // Granted in the shadow application first, so later permission checks agree with the
        // result delivered below.
        if (grant) shadowOf(activity.application).grantPermissions(*asked)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every permission asked gets the same answer; two asked gives an IntArray of two equal
        // values.
        activity.onRequestPermissionsResult(request.requestCode, asked, IntArray(asked.size) { result })
        idle()
        return asked.toList()
    }

    fun screen(): Fragment = activity.supportFragmentManager.fragments.last()

    inline fun <reified T : Fragment> screenAs(): T = screen() as T

    /**
     * Looks only inside the current screen's view, not in dialogs.
     */
    fun <T : View> view(id: Int): T = screen().view!!.findViewById(id)

    fun click(id: Int) = click(screen().view!!.findViewById<View>(id))

    fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Texts shown under the view, in order. */
    fun texts(view: View = screen().view!!): List<String> = when {
        // Hidden subtrees add nothing. Order is depth-first, and an EditText counts as a TextView.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
