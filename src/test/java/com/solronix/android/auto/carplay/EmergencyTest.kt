/*
 * Runs the emergency screen from the dashboard: adding a contact mail, sending the panic mail with
 * the last known location, the settings list, and the sender sheet. Results that arrive after a
 * click are awaited with waitUntil. They are checked through toasts, visible views, started
 * intents and stored preferences. knownLocation sets a GPS fix before the panic button is pressed.
 */
package com.solronix.android.auto.carplay

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solronix.android.auto.carplay.ui.bottomSheets.AddSenderBottomSheet
import com.solronix.android.auto.carplay.ui.fragments.MainDashboard
import com.solronix.android.auto.carplay.ui.fragments.emergency.EmergencyScreen
import com.solronix.android.auto.carplay.ui.fragments.emergency.EmergencySettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast

class EmergencyTest : AppTest() {
    private fun open(): EmergencyScreen {
        launch()
        click(R.id.emergencyButton)
        return screenAs()
    }

    private fun contact() = view<View>(R.id.emergencyContactView)

    /**
     * True only when the contact view is visible and shows exactly this address.
     */
    private fun mailShown(mail: String) =
        contact().visibility == View.VISIBLE && view<TextView>(R.id.emergencyMailText).text.toString() == mail

    private fun knownLocation() {
        // The LocationManager shadow returns this as the last GPS fix. Latitude 48.1 and longitude
        // 11.5 reappear in the map query that the mail text must contain.
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.1; longitude = 11.5; time = 1 }
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    @Test
    fun tipAddMailAndPanicSendsLocation() {
        open()
        assertEquals(View.GONE, contact().visibility)
        val tip = view<TextView>(R.id.tipText).text as Spanned
        // The tip must carry exactly one orange ForegroundColorSpan, starting at offset 10 and
        // ending before offset 22.
        val span = tip.getSpans(0, tip.length, ForegroundColorSpan::class.java).single()
        assertEquals(app.getColor(R.color.orange), span.foregroundColor)
        assertEquals(10, tip.getSpanStart(span))
        assertEquals(22, tip.getSpanEnd(span))

        view<EditText>(R.id.mailInput).setText("help@mail.com")
        click(R.id.addMailButton)
        // The toast and the filled-in contact view can arrive after the click returns, so both are
        // polled together.
        waitUntil { getTextOfLatestToast() == "Email added successfully" && mailShown("help@mail.com") }

        prefs().edit().putString("userName", "Ann").commit()
        knownLocation()
        click(R.id.panicButton)
        // The panic button asks for fine and coarse location in one request. answerPermissions
        // grants both and passes the result back to the activity.
        assertEquals(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            answerPermissions(grant = true)
        )
        waitUntil { getTextOfLatestToast() == "Email Sent Successfully" }
        val mail = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@mail.com", mail.dataString)
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "Ann" in text && "https://www.google.com/maps/search/?api=1&query=48.1,11.5" in text)
        assertEquals(View.VISIBLE, view<View>(R.id.panicText).visibility)
    }

    @Test
    fun settingsAddsOneValidMailAndDeletes() {
        open()
        click(R.id.mailIcon)
        val settings = screenAs<EmergencySettings>()
        // emails starts out null, so adding starts only after the first load has posted a value.
        waitUntil { settings.viewModel().emails.value != null }
        val list = view<RecyclerView>(R.id.emailList)
        fun add(mail: String) {
            view<EditText>(R.id.emailInput).setText(mail)
            click(R.id.addButton)
        }
        // Only one address may be stored. An invalid address is refused with one toast, and a
        // second valid address with another.
        add("a@b.co")
        waitUntil { texts(list).firstOrNull() == "a@b.co" }
        add("not-a-mail")
        assertEquals("Please enter valid email.", getTextOfLatestToast())
        add("c@d.co")
        assertEquals("You can't add more than one email", getTextOfLatestToast())
        click(list.getChildAt(0).findViewById<View>(R.id.delete))
        waitUntil { list.childCount == 0 }
    }

    @Test
    fun panicDeniedSendsNoMail() {
        open()
        knownLocation()
        click(R.id.panicButton)
        answerPermissions(grant = false)
        // generateSequence keeps taking started intents until nextStartedActivity returns null, so
        // no mail intent may appear anywhere in the queue.
        val started = generateSequence { shadowOf(activity.application).nextStartedActivity }.toList()
        assertTrue(started.none { it.action == Intent.ACTION_SENDTO })
        // panicText becomes visible even when the location permission is denied.
        assertEquals(View.VISIBLE, view<View>(R.id.panicText).visibility)
    }

    @Test
    fun senderSheetSaveStoresNameAndMailAndBackGoesBack() {
        val screen = open()
        click(R.id.actionCard)
        // The sheet opens as a dialog that starts expanded and is the screen's only child
        // fragment.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val sheet = BottomSheetBehavior.from(dialog.findViewById(android.R.id.content))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        assertTrue(screen.childFragmentManager.fragments.single() is AddSenderBottomSheet)
        dialog.findViewById<EditText>(R.id.firstInput).setText("Ann")
        dialog.findViewById<EditText>(R.id.secondInput).setText("x@y.co")
        // Saving closes the dialog at once. The child fragment's removal and the contact view
        // update come later, so waitUntil polls for them. The name entered is stored under
        // userName.
        click(dialog.findViewById<View>(R.id.card))
        assertFalse(dialog.isShowing)
        waitUntil { screen.childFragmentManager.fragments.isEmpty() && mailShown("x@y.co") }
        assertEquals("Ann", prefs().getString("userName", null))
        click(R.id.backButton)
        assertTrue(screen() is MainDashboard)
    }
}
