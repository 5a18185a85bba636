/*
 * Shows the emergency screen. It reads the saved emergency address through the activity-scoped
 * view model, hides or shows the contact card, colors part of the tip and attaches click
 * listeners. The cached address in emergencyMail is the recipient that MailSendAction later uses.
 * Two suspend helpers repeat the lookup after a 300 ms pause so the card can be refreshed after
 * the address changes.
 */
package com.solronix.android.auto.carplay.ui.fragments.emergency

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.solronix.android.auto.carplay.R
import com.solronix.android.auto.carplay.mvvm.viewmodel.MainViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.AndroidEntryPoint
import databinding.EmergencyBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import listeners.MailClickDelegate
import listeners.ScreenClickDelegate
import utils.toast

@AndroidEntryPoint
class EmergencyScreen : Fragment() {

    /**
     * Inflated on first access and then reused, so onCreateView and all callbacks share one
     * binding.
     */
    val binding by lazy { EmergencyBinding.inflate(layoutInflater) }

    /**
     * Looked up from the activity's nav host on first use, so it must not be read before the
     * fragment is attached.
     */
    val controller by lazy { Navigation.findNavController(requireActivity(), R.id.nav_host_fragment) }

    val viewModel: MainViewModel by activityViewModels()

    /**
     * Alert recipient; it stays empty until a lookup returns a non-empty address, and after that
     * an empty result leaves it unchanged.
     */
    var emergencyMail: String = ""

    @Inject
    lateinit var locationClient: FusedLocationProviderClient

    override fun onAttach(context: Context) {
        super.onAttach(context)
        locationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the contact card for an empty address and otherwise caches and shows it; both
        // delayed helpers repeat this block.
        viewModel.getEmergencyMail { emergencyMail ->
            if (emergencyMail.isBlank() && emergencyMail.length <= 0) {
                binding.emergencyContactView.visibility = View.GONE
            } else {
                this.emergencyMail = emergencyMail
                binding.emergencyMailText.text = emergencyMail
                binding.emergencyContactView.visibility = View.VISIBLE
            }
        }

        // Highlight "Panic Button" in the tip
        val emergencyTip = "Press the Panic Button & the Monitoring Center will send mail to your emergency contact!"
        val spannable = SpannableString(emergencyTip)
        val panic = "Panic Button"
        // indexOf finds the phrase at 10, so the span covers indices 10 until 22; the literal must
        // keep containing the phrase, because a miss gives -1 and setSpan rejects it.
        val startIndex = emergencyTip.indexOf(panic)
        val endIndex = startIndex + panic.length
        spannable.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.orange)),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tipText.text = spannable

        binding.backButton.setOnClickListener(ScreenClickDelegate(this, 7))

        binding.mailIcon.setOnClickListener(MailIconClickListener(this))

        binding.panicButton.setOnClickListener(PanicClickListener(binding, this))

        binding.actionCard.setOnClickListener(MailClickDelegate(this, 6))

        binding.addMailButton.setOnClickListener(AddMailClickListener(binding, this))
    }

    // Refreshes the contact view shortly after the mail was changed
    suspend fun delayedMailUpdate() {
        // Suspends for 300 ms before the lookup; if the caller's coroutine is cancelled during the
        // wait, the card is not refreshed.
        delay(300)

        viewModel.getEmergencyMail { emergencyMail ->
            if (emergencyMail.isBlank() && emergencyMail.length <= 0) {
                binding.emergencyContactView.visibility = View.GONE
            } else {
                this.emergencyMail = emergencyMail
                binding.emergencyMailText.text = emergencyMail
                binding.emergencyContactView.visibility = View.VISIBLE
            }
        }
    }

    // Confirms the added mail and refreshes the contact view shortly after
    suspend fun delayedMailAddedUpdate() {
        delay(300)

        // The toast is shown before the lookup, so it appears even if the lookup then returns an
        // empty address.
        toast("Email added successfully")

        viewModel.getEmergencyMail { emergencyMail ->
            if (emergencyMail.isBlank() && emergencyMail.length <= 0) {
                binding.emergencyContactView.visibility = View.GONE
            } else {
                this.emergencyMail = emergencyMail
                binding.emergencyMailText.text = emergencyMail
                binding.emergencyContactView.visibility = View.VISIBLE
            }
        }
    }
}
