/*
 * Checks that ItemClickHandler and DialogClickListener, chosen by an integer kind, hand the right
 * value to the handler they were built with. It also checks that the dialog and exit-ad listeners
 * act on a launched activity. Every click is sent with a null view.
 */
package app.ui.list

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import apps.AppItem
import com.solronix.android.auto.carplay.AppTest
import com.solronix.android.auto.carplay.R
import com.yandex.mobile.ads.impl.eu
import com.yandex.mobile.ads.impl.j8_2
import com.yandex.mobile.ads.impl.ps0
import com.zipoapps.ads.exitads.a_2
import org.junit.Assert.*
import org.junit.Test

class ListenersTest : AppTest() {
    @Test
    fun itemTapsReachTheirHandlers() {
        // seen records each value the handlers receive, in click order. Kinds 0 and 1 deliver the
        // item's service name, and kinds 2 and 3 deliver the item objects themselves.
        val seen = mutableListOf<Any>()
        val adapter = ItemListAdapter { seen += it }
        val item = object : AppItem {
            override val service = "Spotify"
            override val icon = 0
        }
        ItemClickHandler(0, adapter, item).onClick(null)
        DialogClickListener(1, adapter, item).onClick(null)
        val a = eu.a_2()
        val g = eu.g_2()
        ItemClickHandler(2, j8_2 { seen += it }, a).onClick(null)
        ItemClickHandler(3, ps0 { seen += it }, g).onClick(null)
        assertEquals(listOf("Spotify", "Spotify", a, g), seen)
    }

    @Test
    fun dialogYesAndExitAd() {
        launch()
        val dialog = AlertDialog.Builder(activity).create().apply { show() }
        var showingWhenRun: Boolean? = null
        // The action runs while the dialog is still showing, and the dialog is closed after it
        // returns.
        DialogClickListener({ showingWhenRun = dialog.isShowing }, dialog).onClick(null)
        assertEquals(true, showingWhenRun)
        assertFalse(dialog.isShowing)

        val container = activity.findViewById<ViewGroup>(R.id.exitAdContainer)
        container.addView(View(activity))
        val exitAd = a_2().apply { e = true }
        // Kind 4 empties the exit-ad container, sets the ad's e field back to false and finishes
        // the activity.
        DialogClickListener(4, activity, exitAd).onClick(null)
        assertEquals(0, container.childCount)
        assertFalse(exitAd.e)
        assertTrue(activity.isFinishing)
    }
}
