// Stand-in for the push-messaging SDK's Firebase hooks (no registry serves the SDK): the SDK's own
// push server can't be had, so no incoming message is the SDK's and every one is left to the app.
package org.brarotro.mobile.messaging.cloud.firebase

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

object MobileMessagingFirebaseService {
    @JvmStatic
    fun onNewToken(@Suppress("UNUSED_PARAMETER") context: Context, @Suppress("UNUSED_PARAMETER") token: String) = Unit

    /** True when the SDK handled the message itself. */
    @JvmStatic
    fun onMessageReceived(@Suppress("UNUSED_PARAMETER") context: Context, @Suppress("UNUSED_PARAMETER") message: RemoteMessage): Boolean = false
}
