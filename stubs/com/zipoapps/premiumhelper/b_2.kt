// Stands in for the premium helper's purchase check (plain).
package com.zipoapps.premiumhelper

object b_2 {
    /** Only tests set this. */
    @JvmField
    var purchased = false
    @JvmStatic
    fun b(): Boolean = purchased
}
