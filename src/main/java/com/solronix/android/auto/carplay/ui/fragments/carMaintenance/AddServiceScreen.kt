/*
 * Shows a form with title and note fields. The mail button passes both texts to the
 * activity-scoped MainViewModel and returns to the previous screen, or shows a toast when either
 * field is empty.
 */
package com.solronix.android.auto.carplay.ui.fragments.carMaintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.solronix.android.auto.carplay.R
import com.solronix.android.auto.carplay.mvvm.viewmodel.MainViewModel
import databinding.AddServiceBinding

class AddServiceScreen: Fragment() {
    /**
     * Inflated once per fragment instance, so onCreateView returns the same view tree on every
     * call.
     */
    private val binding by lazy {
        AddServiceBinding.inflate(layoutInflater)
    }

    /**
     * Resolved lazily because requireActivity throws until the fragment is attached; it is first
     * used inside click listeners.
     */
    private val controller by lazy {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
    }

    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            controller.popBackStack()
        }
        binding.mailButton.setOnClickListener {
            // A field holding only spaces is not empty, so it passes this check.
            if (binding.titleEditText.text.toString().isNotEmpty() && binding.noteEditText.text.toString().isNotEmpty()) {
                viewModel.addService(
                    binding.titleEditText.text.toString(),
                    binding.noteEditText.text.toString(),
                )

                controller.popBackStack()
            } else {
                Toast.makeText(requireContext(), "You need to fill in all fields", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
