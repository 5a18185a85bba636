package com.solronix.android.auto.carplay.mvvm.enums

/**
 * Where a new car document comes from.
 */
enum class AddDocSelector {
    /**
     * Only CAMERA goes through a permission request; GALLERY opens the picker directly.
     */
    CAMERA, GALLERY
}
