package ua.com.evrivel.uklondriver.receivers

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.settings.SettingsStore
import app.support2.DateTimeUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.gson.JsonObject
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.features.ether.PreOrderNotificationReceiver
import ua.com.evrivel.uklondriver.features.main.MainActivity

/** Issue 25, job 3: what the system's broadcasts bring reaches the screen that listens for it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ReceiversTest {

    // The settings store lives as long as the JVM: each test leaves a fresh install behind.
    @After
    fun closeScreens() = runBlocking {
        StandInStart.closeAll()
        (RuntimeEnvironment.getApplication() as DIAware).di.direct.instance<SettingsStore>().resetAll()
    }

    /** The code that the SMS brings is filled in on the one-time-code screen, which logs in with it. */
    @Test
    fun theSmsWithTheCodeLogsInFromTheCodeScreen() {
        val code = StandInStart.toCodeScreen(DRIVER)
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: ${StandInStart.standIn.account(DRIVER)!!["code"].asString}")
        code.sendBroadcast(sms, SmsRetriever.SEND_PERMISSION)

        assertEquals(MainActivity::class.java.name, StandInStart.next(code).component!!.className)
    }

    /**
     * An accepted pre-order that the stand-in lists at login gets an alarm 15 minutes before its pickup;
     * the alarm shows the order's notification with the pickup time.
     */
    @Test
    fun theLoginSetsThePreOrdersReminderWhichShowsItsNotification() {
        val standIn = StandInStart.standIn
        val pickup = (System.currentTimeMillis() / 1000 + 2 * 3600) * 1000
        val order = standIn.section("ride").getAsJsonObject("orders").getAsJsonObject("o-1").deepCopy().apply {
            addProperty("id", "o-pre")
            addProperty("pickup_time", pickup / 1000)
        }
        val entry = JsonObject().apply {
            addProperty("order_system_type", "ride_hailing")
            add("ride_hailing_order", order)
        }
        val activeOrders = standIn.section("session").getAsJsonArray("active_orders")
        activeOrders.add(entry)
        try {
            ShadowAlarmManager.setCanScheduleExactAlarms(true)
            val app = RuntimeEnvironment.getApplication()
            val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
            StandInStart.logIn(DRIVER)
            val deadline = System.currentTimeMillis() + 30_000
            fun reminders() = alarms.scheduledAlarms.filter {
                shadowOf(it.operation).savedIntent.component?.className == PreOrderNotificationReceiver::class.java.name
            }
            while (reminders().isEmpty() && System.currentTimeMillis() < deadline) StandInStart.idle(0.1)
            val alarm = reminders().single()
            assertEquals((pickup - 15 * 60_000).toDouble(), alarm.triggerAtMs.toDouble(), 60_000.0)

            alarms.fireAlarm(alarm)
            shadowOf(app.mainLooper).idle()
            val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .map { it.extras.getString(Notification.EXTRA_TEXT) }
            assertTrue(shown.toString(), shown.any { it!!.contains(DateTimeUtils.formatDate(pickup)) })
        } finally {
            activeOrders.remove(entry)
        }
    }

    companion object {
        private const val DRIVER = "+380501234567"

        @JvmStatic
        @BeforeClass
        fun startTheBackEnd() {
            StandInStart.start()
        }
    }
}
