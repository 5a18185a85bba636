/*
 * Walks through the first-run onboarding, the dashboard's five screens, and back handling on the
 * home screen. onboard launches with firstRun, so the first-run flag is not preset. It then pages
 * through the pager with its card button and submits a name. The other tests launch normally,
 * which skips onboarding. Every check reads the top fragment after a click, or after onBackPressed
 * and idle.
 */
package com.solronix.android.auto.carplay

import android.app.Application
import android.content.ComponentName
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.solronix.android.auto.carplay.service.LocationService
import com.solronix.android.auto.carplay.ui.fragments.AppOnboardingManager
import com.solronix.android.auto.carplay.ui.fragments.MainDashboard
import com.solronix.android.auto.carplay.ui.fragments.UserNameScreen
import com.solronix.android.auto.carplay.ui.fragments.carDocs.CarDocumentScreen
import com.solronix.android.auto.carplay.ui.fragments.carMaintenance.CarMaintenanceScreen
import com.solronix.android.auto.carplay.ui.fragments.carplay.CarSelection
import com.solronix.android.auto.carplay.ui.fragments.emergency.EmergencyScreen
import com.solronix.android.auto.carplay.ui.fragments.speedtrack.SpeedTrackScreen
import com.zipoapps.premiumhelper.c_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class NavigationTest : AppTest() {
    /**
     * The text of each onboarding page, in pager order. Each page must show only its own text.
     */
    private val pages = listOf(
        "Connect your phone to your car", "Keep track of your car's services",
        "Send your location to your emergency contact", "Keep your car documents at hand"
    )

    /** Steps through the four onboarding pages, then submits [name] on the user name screen. */
    private fun onboard(name: String) {
        launch(firstRun = true)
        for (page in 0..3) {
            assertTrue(screen() is AppOnboardingManager)
            val pager = view<ViewPager2>(R.id.pager)
            assertEquals(page, pager.currentItem)
            assertEquals(listOf(pages[page]), texts(pager))
            click(R.id.card)
        }
        assertTrue(screen() is UserNameScreen)
        view<EditText>(R.id.nameInput).setText(name)
        click(R.id.continueButton)
        assertTrue(screen() is MainDashboard)
    }

    @Test
    fun onboardingStoresNameAndIsNotShownAgain() {
        onboard("Alex")
        assertEquals("Alex", prefs().getString("userName", null))
        // The first activity is destroyed before a second one is built on the same preferences.
        controller.destroy()
        launch(firstRun = true) // nothing reset: the stored first-run flag decides
        assertTrue(screen() is MainDashboard)
    }

    @Test
    fun emptyNameIsStoredAsGuest() {
        onboard("")
        assertEquals("Guest", prefs().getString("userName", null))
    }

    @Test
    fun dashboardOpensEachScreenBackReturnsAndDestroyStopsLocationService() {
        launch()
        assertTrue(screen() is MainDashboard)
        // Each button must open exactly this fragment class, compared by javaClass rather than by
        // is. Back must return to the dashboard before the next button is tried.
        mapOf(
            R.id.carPlayButton to CarSelection::class.java,
            R.id.maintenanceButton to CarMaintenanceScreen::class.java,
            R.id.emergencyButton to EmergencyScreen::class.java,
            R.id.speedTrackButton to SpeedTrackScreen::class.java,
            R.id.documentsButton to CarDocumentScreen::class.java
        ).forEach { (button, screenClass) ->
            click(button)
            assertEquals(screenClass, screen().javaClass)
            activity.onBackPressed()
            idle()
            assertTrue(screen() is MainDashboard)
        }
        assertFalse(activity.isFinishing)
        // Destroying the activity must stop LocationService, which shows up as the next stopped
        // service.
        controller.destroy()
        assertEquals(
            ComponentName(app, LocationService::class.java),
            shadowOf(app as Application).nextStoppedService.component
        )
    }

    @Test
    fun backOnHomeExitsUnlessRatingIsDue() {
        // rate is a preferences object whose rate_intent string decides what back on the home
        // screen does.
        val rate = c_2.a_2.a().o.b
        // With rate_intent empty or negative, one back press finishes the activity at once.
        for (intent in listOf("", "negative")) {
            rate.edit().putString("rate_intent", intent).commit()
            launch()
            activity.onBackPressed()
            assertTrue(intent, activity.isFinishing)
        }
        // With positive, back shows a dialog instead, and the activity finishes only after the
        // dialog is dismissed.
        rate.edit().putString("rate_intent", "positive").commit()
        launch()
        activity.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)
        dialog.dismiss()
        idle()
        assertTrue(activity.isFinishing)
    }
}
