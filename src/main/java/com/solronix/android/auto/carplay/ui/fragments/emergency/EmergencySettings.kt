/*
 * Shows the emergency recipients in a list fed by the shared view model's emails LiveData,
 * updating rows by diff rather than a full redraw. Row deletion goes to the activity's
 * MainViewModel, and viewModel() and addEmail expose that same model to other classes; the add
 * button's listener receives the binding and this screen.
 */
package com.solronix.android.auto.carplay.ui.fragments.emergency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EmailsFragmentBinding
import app.ui.list.EmailAdapter
import app.ui.list.MultiClickListener
import com.solronix.android.auto.carplay.R
import com.solronix.android.auto.carplay.mvvm.viewmodel.MainViewModel

/**
 * Lists the emergency mails; the add button checks the typed address, and each row deletes its
 * mail.
 */
class EmergencySettings : Fragment() {
    private val sharedViewModel: MainViewModel by activityViewModels()

    private val binding by lazy { EmailsFragmentBinding.inflate(layoutInflater) }

    private val adapter = EmailAdapter { email -> sharedViewModel.deleteEmail(email) }

    fun viewModel() = sharedViewModel

    fun addEmail(email: String) = sharedViewModel.addEmail(email)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emailList.layoutManager = LinearLayoutManager(requireContext())
        binding.emailList.adapter = adapter
        // The diff is computed while adapter.items still holds the previous list; clearing first
        // would leave it comparing the new list with itself.
        sharedViewModel.emails.observe(viewLifecycleOwner) { emails ->
            val diff = DiffUtil.calculateDiff(adapter.EmailDiffCallback(emails, adapter.items))
            adapter.items.clear()
            adapter.items.addAll(emails)
            // Dispatched after the items are replaced, so the adapter already holds the new rows
            // when told which changed.
            diff.dispatchUpdatesTo(adapter)
        }
        binding.addButton.setOnClickListener(MultiClickListener(1, binding, this))
        binding.backButton.setOnClickListener { Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack() }
    }
}
