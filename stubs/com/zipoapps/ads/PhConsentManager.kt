// Stands in for the zipoapps consent manager (plain).
package com.zipoapps.ads

import consent.ConsentFormError

class PhConsentManager {
    /** True while a consent form is loading. */
    var f = false
    /** The last result handed to g, and whether d ended the flow. */
    var lastResult: c_2? = null
    var finished = false

    class c_2 {
        var a: a_2? = null
    }

    class a_2(val message: String?, val error: ConsentFormError?)

    fun g(result: c_2) {
        lastResult = result
    }

    fun d() {
        finished = true
    }
}
