// Stands in for CancellationSignal; only its listener is used.
package cancellation

class CancelSignal {
    fun interface OnCancelListener {
        fun onCancel()
    }
}
