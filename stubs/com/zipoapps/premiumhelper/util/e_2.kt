// Stands in for a premium helper activity interface.
package com.zipoapps.premiumhelper.util

interface e_2 {
    fun a(): Int
}
