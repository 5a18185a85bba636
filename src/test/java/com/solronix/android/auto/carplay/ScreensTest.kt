package com.solronix.android.auto.carplay

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solronix.android.auto.carplay.ui.fragments.carDocs.CarDocumentScreen
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ScreensTest : AppTest() {
    @Test
    fun speedTrackSwitchIsStoredAndShown() {
        launch()
        click(R.id.speedTrackButton)
        // The switch starts off and each tap writes its new state to "tracking"; reopening the
        // screen must show the stored value.
        assertFalse(view<CompoundButton>(R.id.trackingSwitch).isChecked)
        click(R.id.trackingSwitch)
        assertTrue(prefs().getBoolean("tracking", false))
        click(R.id.backButton)
        click(R.id.speedTrackButton)
        assertTrue(view<CompoundButton>(R.id.trackingSwitch).isChecked)
        click(R.id.trackingSwitch)
        assertFalse(prefs().getBoolean("tracking", true))
    }

    /** Opens the add dialog, picks the source and hands back its result. */
    private fun addDocument(source: Int, action: String, result: Intent) {
        click(R.id.addButton)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        click(dialog.findViewById<View>(source))
        // Choosing a source must close the dialog before anything is started.
        assertFalse(dialog.isShowing)
        // The camera asks for CAMERA first and is granted here; the gallery asks for no
        // permission.
        if (source == R.id.camera) assertEquals(listOf(Manifest.permission.CAMERA), answerPermissions(grant = true))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        // The result goes back through the activity, which must hand it to the screen that started
        // the request.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
    }

    @Test
    fun carDocumentsAddFromGalleryAndCameraRemoveAndSheet() {
        launch()
        click(R.id.documentsButton)
        val screen = screenAs<CarDocumentScreen>()
        val list = view<RecyclerView>(R.id.documentList)
        // Each document row shows the day it was added, as dd-MM-yyyy.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))

        // A 4x4 PNG: the gallery path reads it from a file URI, the camera path gets the bitmap in
        // the "data" extra.
        val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val picked = File(app.cacheDir, "picked.png")
        picked.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        addDocument(R.id.gallery, Intent.ACTION_GET_CONTENT, Intent().setData(Uri.fromFile(picked)))
        // A row holds name, date and Remove; names count from 1 in the order documents are added.
        waitUntil { texts(list) == listOf("Document 1", today, "Remove") }
        assertNotNull(list.getChildAt(0).findViewById<ImageView>(R.id.ivCarImage).drawable)

        addDocument(R.id.camera, MediaStore.ACTION_IMAGE_CAPTURE, Intent().putExtra("data", photo))
        waitUntil { texts(list) == listOf("Document 1", today, "Remove", "Document 2", today, "Remove") }
        // The camera bitmap must be written out as a non-empty PNG under filesDir.
        assertTrue(app.filesDir.listFiles()!!.any { it.name.endsWith(".png") && it.length() > 0 })

        // Removing Document 1 keeps the name Document 2: the remaining names are not renumbered.
        click(list.getChildAt(0).findViewById<View>(R.id.remove))
        waitUntil { texts(list) == listOf("Document 2", today, "Remove") }

        val sheet = BottomSheetBehavior.from(screen.binding.bottomSheet)
        // The collapsed view shows only while the sheet is collapsed.
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        assertEquals(View.GONE, screen.binding.collapsedView.visibility)
        sheet.state = BottomSheetBehavior.STATE_COLLAPSED
        assertEquals(View.VISIBLE, screen.binding.collapsedView.visibility)
    }
}
