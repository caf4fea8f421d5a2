/*
 * Opens the driver's event screens from any Context, and posts notifications that open the same
 * screens when tapped. Direct opens go through open, which adds FLAG_ACTIVITY_NEW_TASK to each
 * intent. The offer, change-order and deferred-order intents are built by shared private builders,
 * so a screen gets the same extra keys whether it is opened now or from a notification.
 * Notifications.post is the single place where notifications are built: it picks the channel,
 * creates it on API 26 and up, wraps the intent in a PendingIntent whose request code is the
 * notification id, and posts.
 */
package navigation

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.locale.getStringSafe
import app.ui3.Launcher
import java.io.Serializable
import ua.com.evrivel.uklondriver.features.chats.riderchat.ChatActivity
import ua.com.evrivel.uklondriver.features.currentorder.CurrentOrderActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.change.DeliveryOrderChangedInfoActivity
import ua.com.evrivel.uklondriver.features.dialogs.PaymentFailedDialogActivity
import ua.com.evrivel.uklondriver.features.dialogs.SimpleMessageActivity
import ua.com.evrivel.uklondriver.features.ether.details.OrderDetailsActivity
import ua.com.evrivel.uklondriver.features.main.MainActivity
import ua.com.evrivel.uklondriver.features.orders.changes.ChangeOrderRequestActivity
import ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation.DeferredOrderConfirmationActivity
import ua.com.evrivel.uklondriver.features.servicemessages.ServiceMessagesActivity
import ua.com.evrivel.uklondriver.features.sos.SosInfoActivity

/** The screens and notifications that the driver's background events open. */
object AppNavigator {

    /**
     * A Context that is not an Activity can start an activity only with FLAG_ACTIVITY_NEW_TASK, so
     * every direct open adds it. addFlags keeps any flags the caller already set on the intent.
     */
    private fun Context.open(intent: Intent) = startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /**
     * showOffer in Notifications uses this builder too, so a tapped offer notification opens
     * OrderDetailsActivity with the same two extras as openOffer.
     */
    private fun offerIntent(context: Context, orderId: String, offerTimestamp: Long) =
        Intent(context, OrderDetailsActivity::class.java)
            .putExtra("EXTRA_ORDER_ID", orderId)
            .putExtra("EXTRA_OFFER_TIMESTAMP", offerTimestamp)

    /**
     * Shared with showChangeOrderRequest, so both paths send all four values under the same keys.
     */
    private fun changeOrderIntent(context: Context, requestId: String, newOrderId: String, currentOrderId: String, timestamp: Long) =
        Intent(context, ChangeOrderRequestActivity::class.java)
            .putExtra("extra_request_id", requestId)
            .putExtra("extra_order_id_new", newOrderId)
            .putExtra("extra_order_id_current", currentOrderId)
            .putExtra("extra_request_timestamp", timestamp)

    /**
     * The notification paths leave source as null, so DeferredOrderConfirmationActivity then finds
     * a null EXTRA_SOURCE.
     */
    private fun deferredOrderIntent(context: Context, orderId: String, source: Serializable? = null) =
        Intent(context, DeferredOrderConfirmationActivity::class.java)
            .putExtra("EXTRA_ORDER_ID", orderId)
            .putExtra("EXTRA_SOURCE", source)

    /**
     * A null title is stored as a null extra under "title".
     */
    fun showMessage(context: Context, message: String, title: String?, colorSchema: Serializable, isCancellable: Boolean) =
        context.open(
            Intent(context, SimpleMessageActivity::class.java)
                .putExtra("message", message)
                .putExtra("title", title)
                .putExtra("color_schema", colorSchema)
                .putExtra("is_cancellable", isCancellable),
        )

    fun openOffer(context: Context, orderId: String, offerTimestamp: Long) = context.open(offerIntent(context, orderId, offerTimestamp))

    fun openPaymentFailed(context: Context, event: Serializable) =
        context.open(Intent(context, PaymentFailedDialogActivity::class.java).putExtra("PAYMENT_FAILED_EXTRA", event))

    fun openSos(context: Context) = context.open(Intent(context, SosInfoActivity::class.java))

    /**
     * action and source default to null and are stored as null extras; the manual-geo flag
     * defaults to false.
     */
    fun startCurrentOrderActivity(
        context: Context,
        orderId: String,
        action: Serializable? = null,
        source: Serializable? = null,
        isManualGeoActive: Boolean = false,
    ) = context.open(
        Intent(context, CurrentOrderActivity::class.java)
            .putExtra("EXTRA_CURRENT_ORDER_ID", orderId)
            .putExtra("EXTRA_PRE_ACTION", action)
            .putExtra("EXTRA_OPEN_SOURCE", source)
            .putExtra("EXTRA_IS_MANUAL_GEO_WAS_DISABLED_BY_TAKING_ORDER", isManualGeoActive),
    )

    /**
     * This call does not go through open, so Launcher alone decides the flags.
     */
    fun startDeliveryOrderActivity(context: Context, orderId: String) = Launcher.startCurrentOrderDeliveryActivity(context, orderId)

    /**
     * setFlags replaces any flags already on the intent, and open then adds NEW_TASK. The result
     * is CLEAR_TOP | NEW_TASK.
     */
    fun openDeferredOrder(context: Context, orderId: String, displayMode: Serializable) =
        context.open(deferredOrderIntent(context, orderId, displayMode).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))

    fun openDeliveryOrderChanged(context: Context) = context.open(Intent(context, DeliveryOrderChangedInfoActivity::class.java))

    fun openChangeOrderRequest(context: Context, requestId: String, newOrderId: String, currentOrderId: String, timestamp: Long) =
        context.open(changeOrderIntent(context, requestId, newOrderId, currentOrderId, timestamp))

    /** Notifications of the same events while the app is in the background. */
    object Notifications {
        // Important notifications use this channel with high importance.
        private const val CHANNEL_ID = "driver_events"
        // Unimportant notifications use this channel with default importance.
        private const val DEFAULT_CHANNEL_ID = "driver_events_default"
        // A fixed id per kind: posting again under the same id replaces the earlier notification
        // of that kind. In this object, QUEUE_ID is only cancelled, never posted.
        private const val QUEUE_ID = 1880
        private const val SOS_ID = 1881
        private const val PAYMENT_FAILED_ID = 1882
        private const val DELIVERY_CHANGED_ID = 1883
        private const val DRIVER_MESSAGE_ID = 1884

        // important defaults to true. Only showDriverMessage passes its own value.
        private fun post(context: Context, id: Int, title: String?, text: String?, intent: Intent, important: Boolean = true) {
            // The channel id is also used as the channel's visible name.
            val channelId = if (important) CHANNEL_ID else DEFAULT_CHANNEL_ID
            // Notification channels exist only from API 26. Creating a channel whose id already
            // exists does not reset the settings the user chose for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the channel's importance decides how the notification is shown. The
                // builder's priority below plays that role on older versions.
                val importance = if (important) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
                // If the service is null, no channel is created, but the notification is still
                // built and posted.
                context.getSystemService(NotificationManager::class.java)
                    ?.createNotificationChannel(NotificationChannel(channelId, channelId, importance))
            }
            // The request code is the notification id, so notifications with different ids keep
            // separate PendingIntents. FLAG_UPDATE_CURRENT puts the new intent's extras into an
            // existing one with the same id. FLAG_IMMUTABLE states the mutability that newer
            // Android versions require.
            val pendingIntent = PendingIntent.getActivity(
                context, id, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            // setAutoCancel removes the notification once it is tapped.
            val notification = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(if (important) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
            // Without the notification permission nothing is posted.
            runCatching { NotificationManagerCompat.from(context).notify(id, notification) }
        }

        // The activity to open is supplied by the caller; only the title is resolved here.
        fun showPaymentFailed(context: Context, titleRes: Int, activityClass: Class<out Activity>) =
            post(context, PAYMENT_FAILED_ID, context.getStringSafe(titleRes), null, Intent(context, activityClass))

        fun showSos(context: Context) = post(context, SOS_ID, null, null, Intent(context, SosInfoActivity::class.java))

        // The id is orderId.hashCode(), shared with showDeferredOrderReminder,
        // showStatusChangeReminder and showOffer. A later notification of any of these kinds for
        // the same order replaces the earlier one.
        fun showDeferredOrderStatus(context: Context, orderId: String, title: String?, text: String?) =
            post(context, orderId.hashCode(), title, text, deferredOrderIntent(context, orderId))

        fun showDeferredOrderReminder(context: Context, orderId: String, text: String?) =
            post(context, orderId.hashCode(), null, text, deferredOrderIntent(context, orderId))

        fun showStatusChangeReminder(context: Context, orderId: String, text: String?) =
            post(context, orderId.hashCode(), null, text, Intent(context, CurrentOrderActivity::class.java).putExtra("EXTRA_CURRENT_ORDER_ID", orderId))

        // The id comes from riderId, so new messages from the same rider replace each other.
        // Messages from different riders stack.
        fun showChatMessage(context: Context, orderId: String, riderId: String, title: String?, text: String?) =
            post(
                context, riderId.hashCode(), title, text,
                Intent(context, ChatActivity::class.java)
                    .putExtra("EXTRA_ORDER_ID", orderId)
                    .putExtra("EXTRA_RIDER_ID", riderId)
                    .putExtra("EXTRA_OPENED_FROM_PUSH", true),
            )

        fun showOffer(context: Context, orderId: String, titleRes: Int, address: String?, offerTimestamp: Long) =
            post(context, orderId.hashCode(), context.getStringSafe(titleRes), address, offerIntent(context, orderId, offerTimestamp))

        // The caller picks the id, and with it which earlier notification this one replaces.
        fun showNotification(context: Context, title: String?, text: String?, id: Int) =
            post(context, id, title, text, Intent(context, MainActivity::class.java))

        // Keyed by the hash of requestId, so a repeated request updates its notification instead
        // of adding a second one.
        fun showChangeOrderRequest(context: Context, requestId: String, newOrderId: String, currentOrderId: String, timestamp: Long) =
            post(context, requestId.hashCode(), null, null, changeOrderIntent(context, requestId, newOrderId, currentOrderId, timestamp))

        // Removes whatever notification is showing under QUEUE_ID.
        fun cancelQueueNotification(context: Context) = NotificationManagerCompat.from(context).cancel(QUEUE_ID)

        fun showDeliveryOrderChanged(context: Context) =
            post(context, DELIVERY_CHANGED_ID, null, null, Intent(context, DeliveryOrderChangedInfoActivity::class.java))

        // isImportant chooses between the high and the default channel. DRIVER_MESSAGE_ID keeps
        // only the latest message on screen.
        fun showDriverMessage(context: Context, message: String?, isImportant: Boolean) =
            post(context, DRIVER_MESSAGE_ID, null, message, Intent(context, ServiceMessagesActivity::class.java), isImportant)
    }
}
