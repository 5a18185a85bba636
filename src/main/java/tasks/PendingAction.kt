package tasks

/**
 * An action run once the job before it is cancelled.
 */
fun interface PendingAction {
    /**
     * Takes no arguments and returns nothing; its effects are its only output.
     */
    fun run()
}
