// Stands in for the zipoapps consent manager (plain).
package com.zipoapps.ads

import consent.ConsentFormError

class PhConsentManager {
    /** True while a consent form is loading. */
    var f: Boolean = false
    /** The last result handed to [g]. */
    var lastResult: c_2? = null
        private set
    /** Set by [d] once the consent flow is over. */
    var finished: Boolean = false
        private set
    /** A consent result; [a] holds its error, if any. */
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
