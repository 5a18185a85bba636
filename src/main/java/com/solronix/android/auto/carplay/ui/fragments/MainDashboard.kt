/*
 * Wires the dashboard's five buttons to their navigation destinations through a
 * button-to-destination map, all sharing one controller looked up from the activity's
 * nav_host_fragment.
 */
package com.solronix.android.auto.carplay.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.solronix.android.auto.carplay.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Home screen: one button for each of the app's screens.
 */
@AndroidEntryPoint
class MainDashboard : Hilt_MainDashboard(R.layout.main_dashboard) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Found once per view creation; the lookup throws if nav_host_fragment has no controller.
        val controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        // Each button id must exist in main_dashboard, or setOnClickListener throws on the null
        // view.
        mapOf(
            R.id.carPlayButton to R.id.carSelection,
            R.id.maintenanceButton to R.id.carMaintenanceScreen,
            R.id.emergencyButton to R.id.emergencyScreen,
            R.id.speedTrackButton to R.id.speedTrackScreen,
            R.id.documentsButton to R.id.carDocumentScreen
        ).forEach { (button, destination) ->
            view.findViewById<View>(button).setOnClickListener { controller.navigate(destination) }
        }
    }
}
