// Stands in for a Timber-style logger.
package logging

import android.util.Log

object Logger {
    const val DEFAULT_TAG = "Logger"
    @JvmStatic
    fun log(message: String?) {
        Log.d(DEFAULT_TAG, message.toString())
    }
    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)
    class Tagged(val tag: String) {
        fun error(message: String?) {
            Log.e(tag, message.toString())
        }
    }
}
