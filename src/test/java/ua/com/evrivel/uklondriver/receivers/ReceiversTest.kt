package ua.com.evrivel.uklondriver.receivers

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.LocationManager
import android.view.View
import app.settings.SettingsStore
import app.support2.DateTimeUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.gson.JsonObject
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
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.RecordsScreens
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.features.ether.PreOrderNotificationReceiver
import ua.com.evrivel.uklondriver.features.main.MainActivity
import ua.com.evrivel.uklondriver.features.profile.phonechange.ChangePhoneActivity

/** What the system's broadcasts bring reaches the screen that listens for it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ReceiversTest : StandInStart.TestBase() {

    // The settings store lives as long as the JVM: each test leaves a fresh install behind.
    override fun closeScreens() {
        super.closeScreens()
        StandInStart.freshInstall()
    }

    /** The code that the SMS brings is filled in on the one-time-code screen, which logs in with it. */
    @Test
    fun theSmsWithTheCodeLogsInFromTheCodeScreen() {
        val code = StandInStart.toCodeScreen(DRIVER)
        code.sendBroadcast(sms(StandInStart.standIn.account(DRIVER)!!["code"].asString), SmsRetriever.SEND_PERMISSION)

        // The login with the SMS code has succeeded when the code screen's next started activity
        // is MainActivity.
        assertEquals(MainActivity::class.java.name, StandInStart.next(code).component!!.className)
    }

    /** The code that the SMS brings is filled in on the phone change's code screen, whose confirmation goes on with it. */
    @Test
    fun theSmsWithTheCodeConfirmsTheCurrentPhoneOnThePhoneChangesCodeScreen() {
        val main = RecordsScreens.mainScreen()
        // Each follow runs the click in its block and returns the screen that the click opens: the
        // driver profile, then the current-phone screen, then its code screen.
        val account = RecordsScreens.follow(main) { RecordsScreens.menu(main).openDriverProfile() }
        val current = RecordsScreens.follow(account) { account.findViewById<View>(R.id.n_7f0905d7).performClick() }
        val code = RecordsScreens.follow(current) { current.findViewById<View>(R.id.secondary_button).performClick() }
        val change = RecordsScreens.follow(code) {
            code.sendBroadcast(sms(StandInStart.standIn.section("records")["code"].asString), SmsRetriever.SEND_PERMISSION)
            // The idle lets the receiver fill the code in before the confirm button is clicked.
            StandInStart.idle(1.0)
            code.findViewById<View>(R.id.n_7f0900c2).performClick()
        }
        assertEquals(ChangePhoneActivity::class.java, change.javaClass)
    }

    /**
     * Builds the intent that the SMS Retriever API delivers: a SUCCESS status plus the message
     * text, from which the code screens take the code.
     */
    private fun sms(code: String) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: $code")

    /**
     * An accepted pre-order that the stand-in lists at login gets an alarm 15 minutes before its pickup once
     * exact alarms are allowed (the permission's broadcast reschedules); the alarm shows the order's
     * notification with the pickup time.
     */
    @Test
    fun thePreOrdersReminderIsSetOnceExactAlarmsAreAllowedAndShowsItsNotification() {
        val standIn = StandInStart.standIn
        // Pickup is two hours ahead, cut to whole seconds so that the seconds value sent and the
        // milliseconds compared later agree: 1700000123456 ms becomes (1700000123 + 7200) × 1000 =
        // 1700007323000 ms.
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
            // With exact alarms refused, the login must not set the reminder, so any later alarm
            // can only come from the permission broadcast.
            ShadowAlarmManager.setCanScheduleExactAlarms(false)
            val app = RuntimeEnvironment.getApplication()
            val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
            // Reminders are the scheduled alarms whose PendingIntent targets
            // PreOrderNotificationReceiver; any other alarm is left out.
            fun reminders() = alarms.scheduledAlarms.filter {
                shadowOf(it.operation).savedIntent.component?.className == PreOrderNotificationReceiver::class.java.name
            }
            StandInStart.logIn(DRIVER)
            StandInStart.waitUntil { standIn.http.log.any { it.startsWith("GET /api/v1/all-system-active-orders") } }
            StandInStart.idle(1.0)
            assertTrue(reminders().isEmpty())

            ShadowAlarmManager.setCanScheduleExactAlarms(true)
            app.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED))
            StandInStart.waitUntil { reminders().isNotEmpty() }
            val alarm = reminders().single()
            // The trigger must be 15 minutes before pickup, within a minute; with the pickup
            // above, 1700007323000 − 900000 = 1700006423000 ms.
            assertEquals((pickup - 15 * 60_000).toDouble(), alarm.triggerAtMs.toDouble(), 60_000.0)

            alarms.fireAlarm(alarm)
            // Firing runs the alarm's PendingIntent; idling the main looper lets the receiver post
            // its notification before the notifications are read.
            shadowOf(app.mainLooper).idle()
            val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .map { it.extras.getString(Notification.EXTRA_TEXT) }
            assertTrue(shown.toString(), shown.any { it!!.contains(DateTimeUtils.formatDate(pickup)) })
        } finally {
            activeOrders.remove(entry)
        }
    }

    /** The offers screen, opened from the main screen, shows that the GPS is off while the location is off. */
    @Test
    fun theOffersScreenShowsTheGpsStateThatTheSystemReports() {
        val main = StandInStart.logIn(DRIVER)
        main.findViewById<View>(R.id.cardSection).findViewById<View>(R.id.etherBox).performClick()
        // The ether box starts the offers screen, which open brings up from the intent that the
        // main screen started.
        val offers = StandInStart.open(StandInStart.next(main))
        val warning = offers.getString(R.string.gps_disabled_info_warning)
        val location = shadowOf(offers.getSystemService(LocationManager::class.java))

        // Each switch of the location setting is followed by PROVIDERS_CHANGED_ACTION so that the
        // screen's receiver reads the state again; the warning is polled both to appear and to go.
        location.setLocationEnabled(false)
        offers.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        assertTrue(StandInStart.texts(offers).toString(), StandInStart.waitUntil { warning in StandInStart.texts(offers) })
        location.setLocationEnabled(true)
        offers.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        assertTrue(StandInStart.waitUntil { warning !in StandInStart.texts(offers) })
    }

    companion object {
        private const val DRIVER = "+380501234567"
    }
}
