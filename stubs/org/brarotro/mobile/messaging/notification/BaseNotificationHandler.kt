// Stand-in for the push-messaging SDK's notification handler (no registry serves the SDK): a
// message's notification id is derived from its payload, so one message always maps to one id.
package org.brarotro.mobile.messaging.notification

import android.content.Context
import org.brarotro.mobile.messaging.Message

class BaseNotificationHandler(@Suppress("unused") private val context: Context) {
    fun getNotificationId(message: Message): Int = message.customPayload?.toString().hashCode()
}
