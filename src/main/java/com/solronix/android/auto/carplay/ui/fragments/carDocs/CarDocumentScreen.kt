/*
 * Lists the stored car documents from the shared view model and adds or removes rows through it.
 * Adding runs through a dialog whose choice starts the camera or the gallery with a request code,
 * and onActivityResult turns the returned picture into a stored image string. Images are kept as
 * uri strings, file uris of the app's files or gallery uris, and showImage loads both forms the
 * same way.
 */
package com.solronix.android.auto.carplay.ui.fragments.carDocs

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.list.ActionClickListener
import app.ui.list.MediaItemAdapter
import app.ui.list.MultiClickListener
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solronix.android.auto.carplay.R
import com.solronix.android.auto.carplay.mvvm.enums.AddDocSelector
import com.solronix.android.auto.carplay.mvvm.viewmodel.MainViewModel
import com.solronix.android.auto.carplay.ui.activities.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.CarDocumentBinding
import java.io.File
import models.CarEntry

/**
 * The stored car documents: a tap shows the image, remove deletes it, and add takes a new one
 * from the camera, once CAMERA is granted, or the gallery.
 */
@AndroidEntryPoint
class CarDocumentScreen : Hilt_CarDocumentScreen() {
    val binding by lazy { CarDocumentBinding.inflate(layoutInflater) }

    private val viewModel: MainViewModel by activityViewModels()

    /**
     * The Int the adapter reports on its position click goes straight to deleteDocument, which
     * removes the documents row with that id.
     */
    private val adapter = MediaItemAdapter(
        onItemClick = { showImage(it) },
        onPositionClick = { slot -> viewModel.deleteDocument(slot) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.documentList.layoutManager = LinearLayoutManager(requireContext())
        binding.documentList.adapter = adapter
        // Tied to the view lifecycle, so updates stop when the view is destroyed; each change
        // rebuilds the whole list and redraws every row.
        viewModel.documents.observe(viewLifecycleOwner) { documents ->
            adapter.items.clear()
            documents.mapTo(adapter.items) { CarEntry(it.name, it.image, it.id) }
            adapter.notifyDataSetChanged()
        }
        BottomSheetBehavior.from(binding.bottomSheet).addBottomSheetCallback(CarDocumentSheetCallback(this))
        binding.addButton.setOnClickListener { showAddDialog() }
        binding.backButton.setOnClickListener { Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack() }
    }

    private fun showAddDialog() {
        val content = layoutInflater.inflate(R.layout.add_document_dialog, null)
        val dialog = AlertDialog.Builder(requireContext()).setView(content).create()
        // Both choices start an activity for result; the request code is what onActivityResult
        // later uses to tell them apart.
        val pick: (AddDocSelector) -> Unit = { selector ->
            if (selector == AddDocSelector.CAMERA) {
                (requireActivity() as MainActivity).permissionRequester.request {
                    startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA)
                }
            } else {
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY)
            }
        }
        content.findViewById<View>(R.id.camera).setOnClickListener(MultiClickListener(3, pick, dialog))
        content.findViewById<View>(R.id.gallery).setOnClickListener(ActionClickListener(3, pick, dialog))
        dialog.show()
    }

    /**
     * The camera hands back a picture, kept as a file of the app; the gallery hands back the
     * picked image's uri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or a result without data stores nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val image = if (requestCode == CAMERA) {
            // Without EXTRA_OUTPUT the capture app returns only a small bitmap in the data extra;
            // if it is absent, nothing is stored.
            val bitmap = data.extras?.get("data") as? Bitmap ?: return
            // The current time in milliseconds names the file, so captures made in different
            // milliseconds never overwrite each other.
            val file = File(requireContext().filesDir, "document_${System.currentTimeMillis()}.png")
            // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
            // compress throws.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file).toString()
        } else {
            data.data?.toString() ?: return
        }
        // The name counts the rows now listed: with two shown, the new one is Document 3, so names
        // can repeat after deletions.
        viewModel.addDocument("Document ${adapter.items.size + 1}", image)
    }

    private fun showImage(entry: CarEntry) {
        val image = ImageView(requireContext())
        Glide.with(requireContext()).load(Uri.parse(entry.image)).into(image)
        AlertDialog.Builder(requireContext()).setView(image).show()
    }

    companion object {
        const val CAMERA = 1
        const val GALLERY = 2
    }
}
