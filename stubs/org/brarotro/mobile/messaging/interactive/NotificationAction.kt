// Stand-in for the push-messaging SDK's notification action (no registry serves the SDK): an
// action travels in a Bundle, with its id under "actionId".
package org.brarotro.mobile.messaging.interactive

import android.os.Bundle

class NotificationAction(val id: String) {
    companion object {
        @JvmStatic
        fun createFrom(bundle: Bundle?): NotificationAction? = bundle?.getString("actionId")?.let(::NotificationAction)
    }
}
