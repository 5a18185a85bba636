package app.support

import android.app.Application
import component.ComponentHolder

/**
 * The application must be a ComponentHolder, or the cast throws ClassCastException.
 */
object EntryPointResolver {
    /**
     * The application's component seen as the entry point; it throws when the component does not
     * implement it.
     */
    @JvmStatic
    fun resolve(entryPoint: Class<*>, application: Application): Any =
        entryPoint.cast((application as ComponentHolder).generatedComponent())!!
}
