/*
 * Lets the user pick how to connect and records the choice in the activity-scoped MainViewModel
 * before opening connectScreen, which reads it to show the matching icon. Each card sets
 * connectionType first and only then navigates, so the next screen sees the new value. The skip
 * label text comes from viewModel.loadTitle through a callback. Back pops the stack without
 * changing connectionType.
 */
package com.solronix.android.auto.carplay.ui.fragments.carplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.solronix.android.auto.carplay.R
import com.solronix.android.auto.carplay.mvvm.enums.ConnectionType
import com.solronix.android.auto.carplay.mvvm.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ConnectionChoiceScreenBinding
import items.QaItem

@AndroidEntryPoint
class ConnectionChoiceScreen : Hilt_ConnectionChoiceScreen() {
    private val binding by lazy {
        ConnectionChoiceScreenBinding.inflate(layoutInflater)
    }

    private val controller by lazy {
        Navigation.findNavController(
            requireActivity(), R.id.nav_host_fragment
        )
    }

    private val viewModel: MainViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The title arrives through a callback rather than a return value, and the lambda sets
            // txtSkip's text each time it is invoked.
            viewModel.loadTitle {
                txtSkip.text = it
            }
            backBtn.setOnClickListener {
                controller.popBackStack()
            }
            // connectionType must be assigned before navigate, because ConnectScreen reads it once
            // in onViewCreated.
            bluetoothCard.setOnClickListener {
                viewModel.connectionType = ConnectionType.BLUETOOTH
                controller.navigate(R.id.connectScreen, null)
            }
            // The USB card maps to CAST; there is no separate USB type here.
            usbCard.setOnClickListener {
                viewModel.connectionType = ConnectionType.CAST
                controller.navigate(R.id.connectScreen, null)
            }

            // Skip also assigns WIFI, the same as the Wi-Fi card, so both open an identical
            // connect screen.
            skipCard.setOnClickListener {
                viewModel.connectionType = ConnectionType.WIFI
                controller.navigate(R.id.connectScreen, null)
            }
            wifiCard.setOnClickListener {
                viewModel.connectionType = ConnectionType.WIFI
                controller.navigate(R.id.connectScreen, null)
            }
            val qaList = ArrayList<QaItem>().apply {
                addAll(
                    listOf(
                        QaItem(R.drawable.bluetooth_connection),
                        QaItem(R.drawable.wifi_connection),
                        QaItem(R.drawable.cast_connection),
                        QaItem(R.drawable.connection_qr_code)
                    )
                )
            }
        }

    }

}
