/*
 * Tests TaggedCallback, whose integer tag picks what its two constructor arguments are used for.
 * Cases cover a cancel that first cancels a job and then runs a pending action, a cancel that
 * stops an animator, a preference click that opens the settings activity, a preference click
 * refused when it comes too soon after the last, events passed to a listener, an intent handed on
 * when a task completes, and a consent form load failure recorded on a manager. Each case builds
 * the callback and calls the single method that tag serves.
 */
package app.common

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.SpecialEffectsController
import androidx.preference.Preference
import com.applovin.exoplayer2.a.b_2
import com.applovin.exoplayer2.ac
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.c.e_2
import com.google.android.gms.tasks.Tasks
import com.zipoapps.ads.PhConsentManager
import com.zipoapps.premiumhelper.ui.preferences.common.OpenSettingsPreference
import com.zipoapps.premiumhelper.ui.preferences.common.SafeClickPreference
import com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity
import consent.ConsentFormError
import handlers.IntentHandler
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tasks.PendingAction

/**
 * Robolectric supplies the animator, the preferences, the activity and the started-intent shadow
 * without a device.
 */
@RunWith(RobolectricTestRunner::class)
class TaggedCallbackTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun onCancel() {
        val calls = mutableListOf<String>()
        // Tag 0: onCancel cancels the job before running the action, and the list records exactly
        // that order.
        TaggedCallback(0, CancellableJob { calls += "cancel" }, PendingAction { calls += "run" }).onCancel()
        assertEquals(listOf("cancel", "run"), calls)

        // A 10-second duration keeps the animator started when onCancel runs, so the following
        // check shows that onCancel stopped it.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply { duration = 10_000; start() }
        TaggedCallback(2, animator, SpecialEffectsController.Operation()).onCancel()
        assertFalse(animator.isStarted)
    }

    @Test
    fun preferenceClicks() {
        // A created activity is needed so shadowOf can report the activity that the click starts.
        val host = Robolectric.buildActivity(Activity::class.java).create().get()
        val settings = OpenSettingsPreference(host).apply { P = "help@x.io"; Q = "vip@x.io" }
        // Tag 1 consumes the click and starts the settings activity, putting the strings set on P
        // and Q into the support_email and support_email_vip extras.
        assertTrue(TaggedCallback(1, settings, host).onPreferenceClick(settings))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PHSettingsActivity::class.java.name, started.component!!.className)
        assertEquals("help@x.io", started.getStringExtra("support_email"))
        assertEquals("vip@x.io", started.getStringExtra("support_email_vip"))

        val pref = SafeClickPreference(app)
        var clicks = 0
        // Tag 2 wraps the listener, letting a click through only when enough time has passed since
        // the time held in pref.O.
        val throttled = TaggedCallback(2, pref, Preference.OnPreferenceClickListener { clicks++; true })
        pref.O = System.currentTimeMillis()
        // With O set to the current time the click is refused and the listener is not called.
        assertFalse(throttled.onPreferenceClick(pref))
        // Going 1500 ms back is enough: the click passes, O moves to at least last + 1500, the
        // immediate next click is refused, and clicks ends at 1.
        val last = System.currentTimeMillis() - 1500
        pref.O = last
        assertTrue(throttled.onPreferenceClick(pref))
        assertTrue(pref.O >= last + 1500)
        assertFalse(throttled.onPreferenceClick(pref))
        assertEquals(1, clicks)
    }

    @Test
    fun analyticsEventsCompletionAndConsentFailure() {
        val time = b_2.a_2(5)
        val seen = mutableListOf<Any>()
        // The listener checks it gets the same first argument each time and records each event, so
        // both order and identity can be compared.
        val listener = b_2 { t, e -> assertSame(time, t); seen += e }
        val events = listOf(4 to ak(), 5 to ac(), 6 to e_2())
        // Tags 4, 5 and 6 each pass their stored time and event to the listener given to invoke,
        // in the order called.
        events.forEach { (type, event) -> TaggedCallback(type, time, event).invoke(listener) }
        assertEquals(events.map { it.second }, seen)
        // invoke casts its argument to the listener type, so passing a String throws
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { TaggedCallback(4, time, ak()).invoke("event") }

        val intent = Intent("go")
        var handed: Intent? = null
        // Tag 0 with an IntentHandler hands on the very intent stored in the callback once the
        // task completes; a successful task is used here.
        TaggedCallback(0, IntentHandler { handed = it }, intent).onComplete(Tasks.forResult(null))
        assertSame(intent, handed)

        val result = PhConsentManager.c_2()
        val manager = PhConsentManager().apply { f = true }
        val error = ConsentFormError("no form")
        // On a load failure the result ends up holding the error and its message, becomes
        // manager.lastResult and marks the manager finished, while f, set true beforehand, ends
        // false.
        TaggedCallback(0, result, manager).onConsentFormLoadFailure(error)
        assertSame(result, manager.lastResult)
        assertEquals("no form", result.a!!.message)
        assertSame(error, result.a!!.error)
        assertTrue(manager.finished)
        assertFalse(manager.f)
    }
}
