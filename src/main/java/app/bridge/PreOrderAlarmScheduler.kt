/*
 * Schedules an exact wake-up alarm that broadcasts to PreOrderNotificationReceiver about 15
 * minutes before an order's pickup time. showList filters orders and passes each one to
 * showNotification. showMessage cancels that order's alarm and its shown notification. Every
 * PendingIntent uses orderId.hashCode() as its request code. Because PendingIntent matching
 * ignores extras, the cancel path can rebuild a matching intent with null pickup time and type.
 */
package app.bridge

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.domain.OrderKind
import app.driver2.NotificationsView
import app.order5.ActiveOrder
import app.order5.OrderState
import app.platform.TimeProvider
import app.theme2.PendingIntentFlags
import app.ui3.Launcher
import ua.com.evrivel.uklondriver.features.ether.PreOrderNotificationReceiver
import java.util.Calendar
import java.util.concurrent.TimeUnit

class PreOrderAlarmScheduler(
    private val context: Context,
    private val calendar: Calendar,
    private val timeProvider: TimeProvider,
) : NotificationsView {

    private val alarmManager
        get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * TimeUnit.convert truncates toward zero, so 40 min 30 s left gives 40, and a past pickup
     * gives a negative value.
     */
    private fun minutesUntil(orderTime: Long) =
        TimeUnit.MINUTES.convert(orderTime - timeProvider.timeMillis, TimeUnit.MILLISECONDS)

    private fun createAlarmPendingIntent(
        orderId: String,
        pickUpTime: Long?,
        orderType: OrderKind?
    ): PendingIntent = createPendingBroadcast(
        createAlarmIntent(orderId, pickUpTime, orderType),
        orderId.hashCode()
    )

    private fun createAlarmIntent(
        orderId: String,
        pickUpTime: Long?,
        orderType: OrderKind?
    ): Intent = Intent(context, PreOrderNotificationReceiver::class.java)
        .putExtra("EXTRA_ORDER_ID", orderId)
        .putExtra("EXTRA_ORDER_PICK_UP_TIME", pickUpTime)
        .putExtra("EXTRA_ORDER_TYPE", orderType)

    /**
     * A null order, or one in UNSPECIFIED or COMPLETED state, counts as inactive.
     */
    private fun isActiveOrder(orderInfo: ActiveOrder?): Boolean {
        return orderInfo != null
                && orderInfo.orderState != OrderState.ORDER_STATE_UNSPECIFIED
                && orderInfo.orderState != OrderState.ORDER_STATE_COMPLETED
    }

    /**
     * The shared calendar is reset to now on each call. For 40.5 minutes left, 25 minutes are
     * added, so the alarm fires 15 to 16 minutes before pickup. On API 31 and later, nothing is
     * scheduled when exact alarms are not permitted.
     */
    private fun scheduleAlarm(minutes: Int, intent: PendingIntent) {
        calendar.apply {
            timeInMillis = timeProvider.timeMillis
            add(Calendar.MINUTE, minutes)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) setExactAlarm(calendar, intent)
        } else {
            setExactAlarm(calendar, intent)
        }
    }

    override fun showNotification(order: ActiveOrder) {
        val minutesLeft = minutesUntil(order.pickupTime)
        // With 15 minutes or fewer left, no alarm is set.
        if (minutesLeft > 15) scheduleAlarm(
            (minutesLeft - 15).toInt(),
            createAlarmPendingIntent(
                order.orderId,
                order.pickupTime,
                order.orderType,
            )
        )
    }

    override fun showMessage(orderId: String) {
        alarmManager.cancel(createAlarmPendingIntent(orderId, null, null))
        Launcher.NotificationHelper.cancelOrderNotification(context, orderId)
    }

    override fun showList(activeOrders: List<ActiveOrder>) {
        activeOrders
            .filter(::shouldSchedule)
            .forEach(::showNotification)
    }

    private fun createPendingBroadcast(
        notificationIntent: Intent,
        orderRequestCode: Int
    ): PendingIntent = PendingIntent.getBroadcast(
        context,
        orderRequestCode,
        notificationIntent,
        PendingIntentFlags.defaultFlags()
    )

    private fun shouldSchedule(order: ActiveOrder) =
        isActiveOrder(order) && isStartInFuture(order.pickupTime)

    /**
     * Only rejects a zero or negative time; past pickup times pass here and are dropped by the
     * 15-minute check in showNotification.
     */
    fun isStartInFuture(reqStartTme: Long) = reqStartTme > 0

    private fun setExactAlarm(alarmCalendar: Calendar, intent: PendingIntent) =
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            alarmCalendar.timeInMillis,
            intent
        )
}
