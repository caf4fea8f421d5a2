package analytics

import android.content.Context
import android.os.Bundle
import app.events2.EventListener
import app.logging2.Logger2

/**
 * Stand-in for the hosted analytics service (no analytics SDK is on the class path): screen and
 * custom events are written to the app log.
 */
class EventLogger(private val context: Context) : EventListener {
    override fun onScreenOpened(screenName: String?) = Logger2.logDebugWithTag(TAG, "screen opened: $screenName")

    override fun onScreenClosed(screenName: String) = Logger2.logDebugWithTag(TAG, "screen closed: $screenName")

    override fun logEvent(eventName: String, params: Bundle) =
        Logger2.logDebugWithTag(TAG, "$eventName ${params.keySet().associateWith { params.get(it) }}")

    override fun setUserId(userId: String) = Logger2.logDebugWithTag(TAG, "user id: $userId")

    private companion object {
        const val TAG = "Analytics"
    }
}
