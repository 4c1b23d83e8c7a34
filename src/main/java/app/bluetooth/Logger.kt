package app.bluetooth

/**
 * Logger
 */
interface Logger {
    /**
     * Log debug message.
     */
    fun d(tag: String, message: String)

    /**
     * Log warning message.
     */
    fun w(tag: String, message: String)

    /**
     * Log error message.
     */
    fun error(tag: String, message: String, throwable: Throwable)

}
