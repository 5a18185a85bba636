package app.common

/**
 * Work that TaggedCallback cancels before running its pending action.
 */
fun interface CancellableJob {
    /**
     * Returns nothing, so a caller cannot tell whether any work was actually stopped.
     */
    fun cancel()
}
