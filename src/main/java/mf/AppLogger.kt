/*
 * Forwards tagged debug and error messages to Logger2's tag-taking log calls.
 */
package mf

import app.logging2.Logger2

object AppLogger {
    fun debug(tag: String, message: String) = Logger2.logDebugWithTag(tag, message)

    fun error(tag: String, message: String, throwable: Throwable) = Logger2.logErrorWithTag(tag, message, throwable)
}
