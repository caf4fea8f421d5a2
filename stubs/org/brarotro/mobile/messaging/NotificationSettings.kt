// Stand-in for the push-messaging SDK's notification settings (no registry serves the SDK): holds
// how notifications would be shown; no push server reaches the stand-in, so none is shown.
package org.brarotro.mobile.messaging

import android.app.Activity
import android.content.Context

class NotificationSettings private constructor(
    val multipleNotifications: Boolean,
    val callbackActivity: Class<out Activity>?,
    val defaultIcon: Int,
) {
    class Builder(@Suppress("unused") private val context: Context) {
        private var multipleNotifications = false
        private var callbackActivity: Class<out Activity>? = null
        private var defaultIcon = 0

        fun withMultipleNotifications() = apply { multipleNotifications = true }
        fun withCallbackActivity(activity: Class<out Activity>) = apply { callbackActivity = activity }
        fun withDefaultIcon(icon: Int) = apply { defaultIcon = icon }
        fun build() = NotificationSettings(multipleNotifications, callbackActivity, defaultIcon)
    }
}
