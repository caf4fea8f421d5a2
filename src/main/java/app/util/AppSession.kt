/*
 * Counters, flags and strings that any code can reassign, starting at zero, false or empty.
 */
package app.util

/**
 * Process-wide mutable state.
 */
object AppSession {
    var launchCount = 0

    var sessionCount = 0

    var isInitialized: Boolean = false

    var isLoggingEnabled = false

    var deviceToken = ""

    var userAgent = ""
}
