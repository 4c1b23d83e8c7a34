/*
 * Implements Logger by forwarding to android.util.Log only while the constructor flag is set, and
 * it prefixes every tag.
 */
package app.bluetooth

import android.util.Log

/**
 * Logger
 *
 * @property enabled the logger is enabled or not.
 */
class AppLogger(private var enabled: Boolean = false) : Logger {

    override fun d(tag: String, message: String) {
        if (isEnabled()) {
            Log.d(prefixTag(tag), message)
        }
    }

    override fun w(tag: String, message: String) {
        if (isEnabled()) {
            Log.w(prefixTag(tag), message)
        }
    }

    override fun error(tag: String, message: String, throwable: Throwable) {
        if (isEnabled()) {
            Log.e(prefixTag(tag), message, throwable)
        }
    }

    fun isEnabled() = enabled

    /**
     * A tag of "Net" becomes "AS/Net", so all entries from this logger share one prefix that a log
     * filter can match.
     */
    private fun prefixTag(tag: String) = "AS/$tag"
}
