package app.deeplink

import android.app.NotificationManager
import android.content.Intent
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.RecordsScreens.mainScreen
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.features.brarotro.BrarotroPushHandlerActivity
import ua.com.evrivel.uklondriver.features.fcm.EvrivelFirebaseMessagingService
import ua.com.evrivel.uklondriver.features.main.MainActivity

/** A pushed notice (FCM, the push SDK) and a deep link open the screen their payload names. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class DeepLinkTest : StandInStart.TestBase() {
    companion object {
        private const val U = "ua.com.evrivel.uklondriver.features."
    }

    @Test
    fun payloadsAndLinksOpenTheirScreens() {
        mainScreen()
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        StandInStart.idle(2.0)
        fun opened(intent: Intent): String? {
            main.newIntent(intent)
            StandInStart.idle(1.0)
            return shadowOf(main.get()).nextStartedActivity?.component?.className
        }
        fun push(payload: String) = opened(Intent().putExtra("PUSH_LINK_URL", payload))
        fun link(path: String) = opened(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://driver.taxi.example$path")))

        assertEquals(U + "orders.OrdersActivity", push("driver_archive_order"))
        assertEquals(U + "orders.OrdersActivity", push("driver_active_order"))
        assertEquals(U + "profile.vehicle.VehicleActivity", push("driver_vehicle"))
        assertEquals(U + "servicemessages.ServiceMessagesActivity", push("driver_ticket"))
        assertEquals(U + "newsandproposals.NewsAndProposalsActivity", push("/notification"))
        assertEquals(U + "profile.account.AccountActivity", link("/account"))
        assertEquals(U + "uklonkarma.EvrivelKarmaActivity", link("/Karma"))
        assertEquals(U + "settings.SettingsActivity", link("/settings"))
        assertEquals(U + "about.AboutServiceActivity", push("https://driver.taxi.example/aboutservice"))
        assertEquals(U + "chats.riderchat.ChatActivity", opened(Intent().putExtra("PUSH_LINK_URL", "driver_chat_message").putExtra("EXTRA_ORDER_ID", "o-1").putExtra("EXTRA_RIDER_ID", "r-1")))
        // An unknown payload opens nothing.
        assertEquals(null, push("driver_unknown"))
        main.pause().stop().destroy()
    }

    @Test
    fun aPushedNoticeOpensTheScreenOfItsGroup() {
        mainScreen()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(EvrivelFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("driver").setData(mapOf("group" to "ticket", "title" to "Ticket answered", "message" to "See the answer")).build())
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(U + "servicemessages.ServiceMessagesActivity", intent.component!!.className)
        assertEquals(true, intent.getBooleanExtra("EXTRA_NAVIGATE_TO_TICKETS_HISTORY", false))

        // The push SDK's message, tapped while the app isn't running: the app starts with its deep link.
        val handler = Robolectric.buildActivity(BrarotroPushHandlerActivity::class.java, Intent(app, BrarotroPushHandlerActivity::class.java)).setup()
        val started = shadowOf(handler.get()).nextStartedActivity
        assertEquals(U + "main.MainActivity", started.component!!.className)
        assertEquals(U + "newsandproposals.NewsAndProposalsActivity", StandInStart.open(started).let { shadowOf(it).nextStartedActivity?.component?.className })
    }
}
