/*
 * Shows a two-column grid of vehicle types and narrows it as the user types in the search box.
 * Tapping any entry moves on to the carWifi destination. The fixed carItems list is the single
 * source: onCreateView fills the adapter with all of it, and CarSearchWatcher replaces the adapter
 * contents with a filtered copy on each text change. The lazily created binding and nav controller
 * are shared by both lifecycle methods. The controller is looked up on first use, after the
 * activity already hosts nav_host_fragment.
 */
package com.solronix.android.auto.carplay.ui.fragments.carplay

import app.ui.list.ItemListAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.solronix.android.auto.carplay.R
import com.solronix.android.auto.carplay.mvvm.enums.CarsType
import dagger.hilt.android.AndroidEntryPoint
import databinding.CarSelectionBinding
import model.CarItem

@AndroidEntryPoint
class CarSelection : Hilt_CarSelection() {
    /**
     * Created in onCreateView, which runs before onViewCreated attaches the watcher, so no text
     * change can reach setItems before the adapter exists.
     */
    private lateinit var carSelectionAdapter: ItemListAdapter

    private val binding by lazy {
        CarSelectionBinding.inflate(layoutInflater)
    }

    private val controller by lazy {
        Navigation.findNavController(
            requireActivity(), R.id.nav_host_fragment
        )
    }
    /**
     * Nine entries take their label and image from CarsType, and the tenth is a literal "Others"
     * with its own drawable. This order is the grid order, and search always filters this full
     * list, so clearing the query restores all ten.
     */
    private val carItems = listOf(
        CarItem(CarsType.SEDAN.carName, CarsType.SEDAN.carDrawable),
        CarItem(CarsType.SUV.carName, CarsType.SUV.carDrawable),
        CarItem(CarsType.HATCHBACK.carName, CarsType.HATCHBACK.carDrawable),
        CarItem(CarsType.COUPE.carName, CarsType.COUPE.carDrawable),
        CarItem(CarsType.TRUCK.carName, CarsType.TRUCK.carDrawable),
        CarItem(CarsType.MINI_VAN.carName, CarsType.MINI_VAN.carDrawable),
        CarItem(CarsType.BUS.carName, CarsType.BUS.carDrawable),
        CarItem(CarsType.SPORTS.carName, CarsType.SPORTS.carDrawable),
        CarItem(CarsType.OFF_ROAD.carName, CarsType.OFF_ROAD.carDrawable),
        CarItem("Others", R.drawable.aauto_other),

        )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {


        // The click handler ignores which item was tapped: every car leads to the same destination
        // with no arguments.
        carSelectionAdapter = ItemListAdapter(onItemClick =
            {
                controller.navigate(R.id.carWifi, null)

            })

        binding.chooseCarList.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = carSelectionAdapter

            carSelectionAdapter.setItems(carItems)
        }

        // The list is static and filled synchronously above, so the loading bar is hidden at once.
        binding.loadingBar.visibility = View.GONE
        binding.chooseCarList.visibility = View.VISIBLE

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBack.setOnClickListener {
            controller.popBackStack()
        }

        binding.edtSearchCar.addTextChangedListener(CarSearchWatcher())



    }

    inner class CarSearchWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Example: typing " oth " trims to "oth" and matches "Others" case-insensitively. An
            // empty query matches every name because contains("") is true, so all items come back.
            val query = s.toString().trim()
            val filteredItems = carItems.filter { it.name.contains(query, ignoreCase = true) }
            carSelectionAdapter.setItems(filteredItems)
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}
