package handlers

import android.content.Intent

/**
 * Takes the intent a completed task hands on.
 */
fun interface IntentHandler {
    /**
     * A fun interface, so a lambda can stand in, as the tests show.
     */
    fun handle(intent: Intent)
}
