/*
 * Routes several unrelated framework callbacks through one class. The constructor's type picks the
 * branch a callback runs, and first and second hold the two objects that branch casts and uses.
 * onComplete and onConsentFormLoadFailure have one body each and never read type. If type is
 * paired with the wrong first and second, the mismatch only shows as a ClassCastException when the
 * callback fires.
 */
package app.common

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.util.Log

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import androidx.preference.Preference

import com.applovin.exoplayer2.ac
import com.applovin.exoplayer2.ak
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zipoapps.ads.PhConsentManager
import com.zipoapps.premiumhelper.ui.preferences.common.OpenSettingsPreference
import com.zipoapps.premiumhelper.ui.preferences.common.SafeClickPreference
import com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity
import consent.ConsentFormError
import consent.ConsentFormLoadFailureListener
import handlers.IntentHandler
import logging.Logger
import tasks.PendingAction

// One class carries several callbacks; type selects which one an instance performs.
class TaggedCallback(
    val type: Int,
    val first: Any?,
    val second: Any?
) : CancellationSignal.OnCancelListener, Preference.OnPreferenceClickListener,
    com.applovin.exoplayer2.l.p_2.a_2<Any?>, OnCompleteListener<Any?>, ConsentFormLoadFailureListener {

    /**
     * Type 0 cancels the job in first and then runs the pending action in second. Any other type
     * ends the animator in first and uses the operation in second only for the verbose log
     * message.
     */
    override fun onCancel() {
        when (type) {
            0 -> {
                (first as CancellableJob).cancel()
                (second as PendingAction).run()
            }
            else -> {
                val operation = second as SpecialEffectsController.Operation
                (first as Animator).end()
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
                }
            }
        }
    }

    /**
     * Type 1 opens the settings activity and always returns true. Every other type passes through
     * a click throttle that returns false when two clicks come too close together.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (type) {
            1 -> {
                val settingsPreference = first as OpenSettingsPreference
                val context = second as Context
                val supportEmail = settingsPreference.P
                val supportEmailVip = settingsPreference.Q
                // Only the first two arguments and the last two carry values, and every slot
                // between them is null.
                val config = com.zipoapps.premiumhelper.ui.settings.b_2(supportEmail,
                    supportEmailVip, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, true, settingsPreference.R)
                val intent = Intent(context, PHSettingsActivity::class.java)
                intent.putExtras(config.a())
                context.startActivity(intent)
                return true
            }
            else -> {
                val clickPreference = first as SafeClickPreference
                val listener = second as Preference.OnPreferenceClickListener
                // Example: if O was set 1000 ms ago, elapsed is 1000, which is below 1500, so the
                // click is denied and O stays unchanged. At 1500 ms or more, O is reset to now
                // before the wrapped listener runs.
                val elapsed = System.currentTimeMillis() - clickPreference.O
                var allowed = false
                if (elapsed >= 1500L) {
                    clickPreference.O = System.currentTimeMillis()
                    Logger.log("Preference click interval is ok, click allowed & lastClickTime updated.")
                    // The wrapped listener's answer becomes this click's result, so a denied click
                    // always returns false.
                    allowed = listener.onPreferenceClick(clickPreference)
                } else {
                    Logger.log("Preference click is less than 1 seconds from the last click. Click denied.")
                }
                return allowed
            }
        }
    }

    /**
     * The event is cast before the branch is chosen, so every type needs the same event type.
     * Types 4 and 5, and any other type, differ only in how second is cast and which static method
     * receives it.
     */
    override fun invoke(event: Any?) {
        val analyticsListener = event as com.applovin.exoplayer2.a.b_2
        when (type) {
            4 -> com.applovin.exoplayer2.a.a_2.g(first as com.applovin.exoplayer2.a.b_2.a_2, second as ak, analyticsListener)
            5 -> com.applovin.exoplayer2.a.a_2.B(first as com.applovin.exoplayer2.a.b_2.a_2, second as ac, analyticsListener)
            else -> com.applovin.exoplayer2.a.a_2.f(
                first as com.applovin.exoplayer2.a.b_2.a_2,
                second as com.applovin.exoplayer2.c.e_2, analyticsListener
            )
        }
    }

    /**
     * The task's result and success are never read, so any completion hands the intent in second
     * to the handler in first.
     */
    override fun onComplete(task: Task<Any?>) {
        (first as IntentHandler).handle(second as Intent)
    }

    /**
     * Logs the error and stores it, wrapped, on the listener from first. It then passes that
     * listener to the manager in second, calls d on the manager and finally sets the manager's f
     * to false.
     */
    override fun onConsentFormLoadFailure(formError: ConsentFormError) {
        val listener = first as PhConsentManager.c_2
        val manager = second as PhConsentManager
        Logger.tag("PhConsentManager").error(formError.message)
        listener.a = PhConsentManager.a_2(formError.message, formError)
        manager.g(listener)
        manager.d()
        manager.f = false
    }
}
