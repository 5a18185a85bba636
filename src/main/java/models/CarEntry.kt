package models

/**
 * A stored car document: its name, the image it shows and the slot (row id) it is stored under.
 */
data class CarEntry(val carName: String, val image: String, val slot: Int)
