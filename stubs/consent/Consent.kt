// Stands in for the consent SDK's form error and listener.
package consent

class ConsentFormError(val message: String)

fun interface ConsentFormLoadFailureListener {
    fun onConsentFormLoadFailure(formError: ConsentFormError)
}
