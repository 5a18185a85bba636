package com.solronix.android.auto.carplay.mvvm.enums

import com.solronix.android.auto.carplay.R

/**
 * The car types offered on the selection grid, each with its name and picture.
 */
enum class CarsType(val carName: String, val carDrawable: Int) {
    /**
     * Declaration order sets the ordinals and the order of values(); carName is only display text.
     */
    SEDAN("Sedan", R.drawable.car_sedan),
    SUV("SUV", R.drawable.car_suv),
    HATCHBACK("Hatchback", R.drawable.car_hatchback),
    COUPE("Coupe", R.drawable.car_coupe),
    TRUCK("Truck", R.drawable.car_truck),
    MINI_VAN("Mini Van", R.drawable.car_mini_van),
    BUS("Bus", R.drawable.car_bus),
    SPORTS("Sports", R.drawable.car_sports),
    OFF_ROAD("Off Road", R.drawable.car_off_road)
}
