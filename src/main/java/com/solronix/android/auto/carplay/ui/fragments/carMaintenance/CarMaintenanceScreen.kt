/*
 * Lists the services held by the shared MainViewModel in a RecyclerView, or shows an empty image
 * when there are none. onCreateView builds the adapter once, then asks the view model to load
 * services, and the callback passes the result to showServices. An item action removes that
 * service by id and reloads the list after a pause. The add button opens the add screen; since
 * each onCreateView loads again, a new entry appears on return.
 */
package com.solronix.android.auto.carplay.ui.fragments.carMaintenance

import app.ui.list.ServiceItemAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.solronix.android.auto.carplay.R
import com.solronix.android.auto.carplay.mvvm.viewmodel.MainViewModel
import databinding.CarMaintenanceBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import models.ServiceListItem

class CarMaintenanceScreen: Fragment() {
    /**
     * Kept across view recreations of the same instance; the isInitialized check in onCreateView
     * stops it from being rebuilt.
     */
    private lateinit var maintenanceAdapter: ServiceItemAdapter


    private val binding by lazy {
        CarMaintenanceBinding.inflate(layoutInflater)
    }

    private val controller by lazy {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
    }

    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The layout manager and adapter are attached only on first creation, and because binding
        // is lazy the RecyclerView keeps them afterwards.
        if (!::maintenanceAdapter.isInitialized) {
            maintenanceAdapter = ServiceItemAdapter(onServiceItemClick = { item ->

            }, onServiceItemAction = { item, position ->
                viewModel.removeService(item.id)
                // Reload the list after a short delay
                lifecycleScope.launch {
                    // The reload is deferred 150 ms after removeService is called, then the loaded
                    // list replaces the shown items.
                    delay(150)
                    viewModel.loadServices {
                        Log.d("09238496423587", "services init: $it")
                        showServices(it)
                    }
                }
            })
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = maintenanceAdapter
        }

        viewModel.loadServices {
            Log.d("09238496423587", "services init: $it")
            showServices(it)
        }

        return binding.root
    }

    /**
     * For an empty list the adapter keeps its old items, but the RecyclerView is hidden so they
     * are not seen; the progress bar is hidden in both branches.
     */
    private fun showServices(items: List<ServiceListItem>) {
        if (items.isNotEmpty()) {
            maintenanceAdapter.items.clear()
            maintenanceAdapter.items.addAll(items)
            // The whole list is refreshed because items are replaced in place without per-item
            // change information.
            maintenanceAdapter.notifyDataSetChanged()
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyImage.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.emptyImage.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // After 150 ms this redraws the adapter's current items without loading new data.
        lifecycleScope.launch {
            delay(150)
            if (::maintenanceAdapter.isInitialized) {
                maintenanceAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            backButton.setOnClickListener {
                // Goes back through the activity's fragment manager, not through the nav
                // controller used for the add button.
                requireActivity().supportFragmentManager.popBackStack()
            }

            addButton.setOnClickListener {
                controller.navigate(R.id.addServiceScreen)
            }
        }
    }
}
