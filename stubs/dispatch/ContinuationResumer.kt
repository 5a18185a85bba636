// Stands in for kotlinx-coroutines' resumeCancellable.
package dispatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

object ContinuationResumer {
    /**
     * Resumes directly, with no dispatch or cancellation check, unlike kotlinx-coroutines.
     */
    @JvmStatic
    fun <T> resumeCancellable(continuation: Continuation<T>, value: T) = continuation.resume(value)
}
