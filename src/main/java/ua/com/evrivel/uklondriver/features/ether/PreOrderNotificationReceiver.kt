/*
 * Turns a pre-order broadcast into an order push notification: onReceive reads the order id,
 * pick-up time and kind from the intent extras, fills the localized pick-up text through
 * formatPickUpTime, and passes them to the notification helper.
 */
package ua.com.evrivel.uklondriver.features.ether

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.support2.DateTimeUtils
import app.domain.OrderKind
import app.ui3.Launcher
import locale.getStringSafe
import ua.com.evrivel.uklondriver.R

class PreOrderNotificationReceiver : BroadcastReceiver() {

    companion object {

    }

    private fun formatPickUpTime(context: Context, pickUpTime: Long): String {
        return String.format(
            context.getStringSafe(R.string.order_pick_up_time_text),
            DateTimeUtils.formatDate(pickUpTime)
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        val orderId = intent.getStringExtra("EXTRA_ORDER_ID")
        val pickUpTime = intent.getLongExtra("EXTRA_ORDER_PICK_UP_TIME", 0L)
        // On API 33 and above the typed overload is used, while older versions cast, so an absent
        // or foreign value becomes null and then UNSPECIFIED.
        val orderKindOrNull: OrderKind? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("EXTRA_ORDER_TYPE", OrderKind::class.java)
            else
                intent.getSerializableExtra("EXTRA_ORDER_TYPE") as? OrderKind

        val orderKind: OrderKind = orderKindOrNull ?: OrderKind.UNSPECIFIED

        // With no id no notification is shown, but a missing pick-up time is still formatted, as
        // 0.
        if (orderId != null) {
            Launcher.NotificationHelper.showOrderPushNotification(
                context,
                formatPickUpTime(context, pickUpTime),
                orderId,
                orderKind
            )
        }
    }

}
