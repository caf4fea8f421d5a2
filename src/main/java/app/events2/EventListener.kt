/*
 * Receives screen open and close calls, named events with Bundle parameters, and the user id.
 */
package app.events2

import android.os.Bundle

interface EventListener {
    fun onScreenOpened(screenName: String?)
    fun onScreenClosed(screenName: String)
    fun logEvent(eventName: String, params: Bundle)

    fun setUserId(userId: String)
}
