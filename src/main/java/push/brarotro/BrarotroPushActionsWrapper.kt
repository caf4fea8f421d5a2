/*
 * Listens on the local broadcast manager for notification action taps from the moment it is
 * constructed. Each tap is parsed into a message and an action. For the open and cancel action
 * ids, the notification is removed first and then the matching callback runs; other ids are
 * ignored.
 */
package push.brarotro

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.brarotro.mobile.messaging.Message
import org.brarotro.mobile.messaging.interactive.NotificationAction
import org.brarotro.mobile.messaging.notification.BaseNotificationHandler
import org.json.JSONException

/**
 * Turns Brarotro notification action broadcasts into the onOpen and onCancel callbacks.
 */
class BrarotroPushActionsWrapper(context: Context) {

    private val broadcastManager = LocalBroadcastManager.getInstance(context)

    /**
     * Receives the deeplink taken from the message's custom payload; while a callback is null,
     * taps still remove the notification but report nothing.
     */
    var onOpen: ((deeplink: String) -> Unit)? = null

    var onCancel: (() -> Unit)? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) return

            // Taps whose extras can't be parsed into both a message and an action are dropped
            // without removing any notification.
            val message: Message = Message.createFrom(intent.extras) ?: return
            val action: NotificationAction = NotificationAction.createFrom(intent.extras) ?: return

            when (action.id) {
                "mm_cancel" -> {
                    cancelNotification(context, message)
                    onCancel?.invoke()
                }

                "mm_open" -> {
                    cancelNotification(context, message)
                    // Without a readable deeplink, the notification is still removed but onOpen is
                    // not called.
                    extractDeeplink(message)?.let {
                        onOpen?.invoke(it)
                    }
                }
            }
        }

        // Removes the notification the action was taken on.
        private fun cancelNotification(
            context: Context,
            message: Message
        ) {
            val notificationId = BaseNotificationHandler(context).getNotificationId(message)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.cancel(notificationId)
        }

        // Returns null when there is no custom payload or when getString throws because the key is
        // absent.
        private fun extractDeeplink(message: Message): String? {
            try {
                return message.customPayload?.getString("deeplink")
            } catch (e: JSONException) {
                // do nothing
            }
            return null
        }
    }

    init {
        // Action taps arrive as local broadcasts until unregister is called.
        broadcastManager.registerReceiver(receiver, IntentFilter("org.brarotro.mobile.messaging.interactive.NOTIFICATION_ACTION_TAPPED"))
    }

    fun unregister() {
        broadcastManager.unregisterReceiver(receiver)
    }
}
