/*
 * Host hooks: an ANDROID_ID that may be null, plus error, event and debug logging.
 */
package app.util

interface DevicePlatform {
    fun getAndroidId(): String?
    fun logError(message: String)
    fun logEvent(event: String, location: String, action: Int)
    fun logDebug(message: String)
}
