// Stands in for Material's theme attribute resolver.
package theme

import android.content.Context
import android.util.TypedValue

object ThemeUtil {
    @JvmStatic
    fun resolve(context: Context, attr: Int): TypedValue? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value else null
    }
    /**
     * Unlike Material's, this message leaves out the theme-inheritance advice, and it prints an
     * attr with no resource name as hex instead of throwing.
     */
    @JvmStatic
    fun resolveOrThrow(context: Context, attr: Int, name: String?): TypedValue =
        resolve(context, attr) ?: throw IllegalArgumentException(
            "$name requires a value for the " +
                runCatching { context.resources.getResourceName(attr) }.getOrDefault("0x" + Integer.toHexString(attr)) +
                " attribute to be set in your app theme."
        )
}
