package actions

/**
 * One handler of a DispatchingAction list.
 */
fun interface ActionHandler {
    /**
     * The result may be null; the Any? type puts no rule on what comes back.
     */
    fun handle(): Any?
}
