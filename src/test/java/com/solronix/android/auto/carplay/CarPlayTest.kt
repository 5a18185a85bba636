/*
 * Drives the car grid and the connection screens, starting from the dashboard. Results are read
 * from the top fragment and from the visible texts of RecyclerView children. rows groups texts by
 * grid child, so each entry is one row of cards. openConnectionChoice is the shared path to the
 * choice screen for the two later tests.
 */
package com.solronix.android.auto.carplay

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solronix.android.auto.carplay.ui.fragments.MainDashboard
import com.solronix.android.auto.carplay.ui.fragments.carplay.CarSelection
import com.solronix.android.auto.carplay.ui.fragments.carplay.ConnectScreen
import com.solronix.android.auto.carplay.ui.fragments.carplay.ConnectionChoiceScreen
import com.solronix.android.auto.carplay.ui.fragments.carplay.Info
import com.zipoapps.premiumhelper.b_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CarPlayTest : AppTest() {
    private fun rows(): List<List<String>> {
        val grid = view<RecyclerView>(R.id.chooseCarList)
        return (0 until grid.childCount).map { texts(grid.getChildAt(it)) }
    }

    /** Opens the car grid from the dashboard and taps its first car. */
    private fun openConnectionChoice() {
        launch()
        click(R.id.carPlayButton)
        // findViewById on the list returns the first match in tree order, so this taps the first
        // car in the grid.
        click(view<RecyclerView>(R.id.chooseCarList).findViewById<View>(R.id.removeName))
        assertTrue(screen() is ConnectionChoiceScreen)
    }

    private fun visible(id: Int) = view<View>(id).visibility == View.VISIBLE

    @Test
    fun carGridFiltersBySearchAndBackReturns() {
        launch()
        click(R.id.carPlayButton)
        assertTrue(screen() is CarSelection)
        val all = listOf(
            listOf("Sedan", "SUV"), listOf("Hatchback", "Coupe"), listOf("Truck", "Mini Van"),
            listOf("Bus", "Sports"), listOf("Off Road", "Others")
        )
        // Each row holds two cards' texts, so the ten car types fill five rows.
        assertEquals(all, rows())
        val search = view<EditText>(R.id.edtSearchCar)
        // Filtering ignores case, because "su" matches only SUV. Clearing the text brings back all
        // ten cards. idle lets the filtered list lay out before the rows are read.
        search.setText("su")
        idle()
        assertEquals(listOf(listOf("SUV")), rows())
        search.setText("")
        idle()
        assertEquals(all, rows())
        click(R.id.imgBack)
        assertTrue(screen() is MainDashboard)
    }

    @Test
    fun connectionChoiceShowsUserNameAndEachCardItsIcon() {
        prefs().edit().putString("userName", "Alex").commit()
        openConnectionChoice()
        assertEquals("Alex", view<TextView>(R.id.txtSkip).text.toString())
        // Each card must open ConnectScreen with its own icon, and the skip card reuses the wifi
        // icon. createdFromResId gives the resource the drawable was loaded from.
        listOf(
            R.id.bluetoothCard to R.drawable.bluetooth_icon, R.id.wifiCard to R.drawable.wifi_icon,
            R.id.usbCard to R.drawable.cast_icon, R.id.skipCard to R.drawable.wifi_icon
        ).forEachIndexed { i, (card, icon) ->
            click(card)
            assertTrue(screen() is ConnectScreen)
            val mode = view<ImageView>(R.id.connectionMode)
            assertEquals(icon, shadowOf(mode.drawable).createdFromResId)
            // both the back arrow and the connect button go back to the choice
            click(if (i % 2 == 0) R.id.imgBack else R.id.connectYourDeviceButton)
            assertTrue(screen() is ConnectionChoiceScreen)
        }
    }

    @Test
    fun helpOpensInfoAndConnectButtonHidesOncePaid() {
        openConnectionChoice()
        click(R.id.bluetoothCard)
        assertTrue(visible(R.id.connectYourDeviceButton))
        // purchased is set through the class name, so it outlives this test. The finally block
        // sets it back to false even when an assertion fails.
        try {
            b_2.purchased = true
            click(R.id.helpIcon)
            // Back from Info returns to ConnectScreen, and with purchased set, the connect button
            // is no longer visible.
            assertTrue(screen() is Info)
            activity.onBackPressed()
            idle()
            assertTrue(screen() is ConnectScreen)
            assertFalse(visible(R.id.connectYourDeviceButton))
        } finally {
            b_2.purchased = false
        }
    }
}
