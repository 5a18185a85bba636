// Stands in for the exit-ad state (plain).
package com.zipoapps.ads.exitads

class a_2 {
    /** True while an exit ad is shown. */
    var e: Boolean = false
}
