/*
 * Adds services on the maintenance screen and checks the list. The list shows a header with the
 * current month and the total, then one row per service. Rows are read as the first three visible
 * texts of each RecyclerView child. They are compared through waitUntil, since list updates arrive
 * after the click. month is formatted with the default locale, matching the text the screen is
 * expected to print.
 */
package com.solronix.android.auto.carplay

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.solronix.android.auto.carplay.ui.fragments.MainDashboard
import com.solronix.android.auto.carplay.ui.fragments.carMaintenance.AddServiceScreen
import com.solronix.android.auto.carplay.ui.fragments.carMaintenance.CarMaintenanceScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MaintenanceTest : AppTest() {
    private val month = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date())

    private fun openMaintenance() {
        launch()
        click(R.id.maintenanceButton)
        assertTrue(screen() is CarMaintenanceScreen)
    }

    /**
     * noteEditText takes the amount, and mailButton submits the form.
     */
    private fun addService(title: String, amount: String) {
        click(R.id.addButton)
        assertTrue(screen() is AddServiceScreen)
        view<EditText>(R.id.titleEditText).setText(title)
        view<EditText>(R.id.noteEditText).setText(amount)
        click(R.id.mailButton)
    }

    private fun list() = view<RecyclerView>(R.id.recyclerView)

    /** The list's rows, each as the texts it shows (header: month, total; service: title, month, price). */
    private fun rows(): List<List<String>> =
        if (list().visibility != View.VISIBLE) emptyList()
        else (0 until list().childCount).map { texts(list().getChildAt(it)).take(3) }

    /**
     * Polls until the rows equal the expected rows exactly, order included.
     */
    private fun waitForRows(vararg expected: List<String>) = waitUntil { rows() == expected.toList() }

    @Test
    fun addedServicesAreListedByMonthAndCancelRemovesOne() {
        openMaintenance()
        addService("Oil change", "250")
        assertTrue(screen() is CarMaintenanceScreen)
        waitForRows(listOf(month, "250 RS"), listOf("Oil change", month, "250 Rs"))
        // an amount that is not a number counts as 0
        addService("Wash", "abc")
        waitForRows(listOf(month, "250 RS"), listOf("Oil change", month, "250 Rs"), listOf("Wash", month, "0 Rs"))
        // Child 1 is the first service row, after the header. Cancelling it removes its 250 from
        // the total, which leaves 0 from the Wash row.
        click(list().getChildAt(1).findViewById<View>(R.id.cancel))
        waitForRows(listOf(month, "0 RS"), listOf("Wash", month, "0 Rs"))
        click(R.id.backButton)
        assertTrue(screen() is MainDashboard)
    }

    @Test
    fun emptyFieldToastsAndStoresNothing() {
        openMaintenance()
        // Each case leaves one field empty. The form stays open with a toast, and back returns
        // without saving.
        for ((title, amount) in listOf("" to "250", "Oil change" to "")) {
            addService(title, amount)
            assertEquals("You need to fill in all fields", ShadowToast.getTextOfLatestToast())
            assertTrue(screen() is AddServiceScreen)
            click(R.id.backButton)
            assertTrue(screen() is CarMaintenanceScreen)
        }
        // Once loading ends, the empty image shows, so neither attempt stored a service.
        waitUntil { view<View>(R.id.progressBar).visibility != View.VISIBLE }
        assertEquals(View.VISIBLE, view<View>(R.id.emptyImage).visibility)
    }
}
