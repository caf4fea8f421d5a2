package ua.com.evrivel.uklondriver.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.session.OnlineDriver
import backend.delivery.changeDeliveryOrder
import backend.ride.RidePushes
import backend.tcp.Proto
import backend.tcp.changeRequest
import com.google.gson.JsonParser
import backend.tcp.deferredOrderStatus
import backend.tcp.paymentFailed
import backend.tcp.sos
import backend.tcp.tcp
import backend.tcp.textMessage
import app.settings.SettingsStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StartTest
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.change.CourierOrderChangedInfoActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.dialogs.CourierSimpleMessageActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.OnlineCourier
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether.CourierOfferActivity
import ua.com.evrivel.uklondriver.features.dialogs.PaymentFailedDialogActivity
import ua.com.evrivel.uklondriver.features.dialogs.SimpleMessageActivity
import ua.com.evrivel.uklondriver.features.orders.changes.ChangeOrderRequestActivity
import ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation.DeferredOrderConfirmationActivity
import ua.com.evrivel.uklondriver.features.sos.SosInfoActivity

/** Staying connected once logged in: NetService in the foreground, its connection kept, the server's packets opening their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [StartTest.Keyguard::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NetServiceTest : StandInStart.TestBase() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var service: NetService? = null

    /** The service stops with its connection, and the next test starts as a fresh install. */
    override fun closeScreens() {
        super.closeScreens()
        service?.onDestroy()
        StandInStart.freshInstall()
    }


    // The foreground notification, the connection kept and the offer once online are the README start's (StartTest).
    @Test
    fun theServersPacketsOpenTheDriversScreens() {
        service = OnlineDriver.logIn().second
        StandInStart.waitUntil { OnlineDriver.ID in standIn.tcp.connected }
        fun push(number: Int, body: ByteArray) = assertEquals(1, standIn.tcp.push(OnlineDriver.ID, number, body))

        push(87, sos(standIn.section("drivers").getAsJsonObject("c3e7a1f9-5d2b-4c8e-a6f0-1b9d7e3c5a24"), 50.45f, 30.52f))
        StandInStart.started(SosInfoActivity::class.java)
        push(110, paymentFailed(3))
        StandInStart.started(PaymentFailedDialogActivity::class.java)
        push(89, textMessage("Dispatcher", "The airport rank is open"))
        assertEquals("The airport rank is open", StandInStart.started(SimpleMessageActivity::class.java).getStringExtra("message"))
        val deferred = standIn.section("main").getAsJsonArray("deferred_orders")[0].asJsonObject
        push(116, deferredOrderStatus(deferred, 1))
        assertEquals("deferred-5102", StandInStart.started(DeferredOrderConfirmationActivity::class.java).getStringExtra("EXTRA_ORDER_ID"))
        // The rider writes in the current order's chat (83): the app shows it over the screen.
        RidePushes.chat(standIn, "o-1", JsonParser.parseString(
            """{"id": 9001, "random_id": "r-9001", "sender_id": "r-1", "status": "sent", "sent_at": 1765900000, "content": {"plain_text": {"message": "I am by the fountain"}}}""",
        ).asJsonObject)
        assertTrue(StandInStart.waitUntil { "I am by the fountain" in ShadowToast.getTextOfLatestToast().orEmpty() })
        val current = standIn.section("ride").getAsJsonObject("orders").getAsJsonObject("o-1")
        // The rider asks to go on to the airport.
        val changed = current.deepCopy().apply { getAsJsonObject("route").getAsJsonArray("route_points")[1].asJsonObject.addProperty("address_name", "Boryspil Airport") }
        push(25, changeRequest(current, changed, "change-1"))
        assertEquals("change-1", StandInStart.started(ChangeOrderRequestActivity::class.java).getStringExtra("extra_request_id"))
        // The word that a broadcast order was taken (23) asks for delivery confirmation: the app confirms it with the packet's uid.
        push(23, Proto().string(91, "o-1").bool(103, true).string(1002, "taken-1").bytes())
        assertTrue(StandInStart.waitUntil { standIn.tcp.received.any { it.packetNumber == 1 && it.body.contentEquals(Proto().string(1002, "taken-1").bytes()) } })
    }

    /** The server refuses a blocked driver (2, error code 2): the driver is logged out and told the account is blocked. */
    @Test
    fun aBlockedDriverIsToldSo() {
        service = OnlineDriver.logIn().second
        StandInStart.waitUntil { OnlineDriver.ID in standIn.tcp.connected }
        standIn.tcp.push(OnlineDriver.ID, 2, Proto().int(1, 2).bytes())
        assertEquals(app.getString(R.string.error_driver_blocked), StandInStart.started(SimpleMessageActivity::class.java).getStringExtra("message"))
    }

    @Test
    fun onlineCourierGetsTheServersPacketsOnItsScreensAndInNotifications() {
        // On a device the manifest's androidx.startup provider starts the process lifecycle, which tells the app
        // when its screens are all stopped; Robolectric creates no provider by itself.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ua.com.evrivel.uklondriver.androidx-startup")
        val courier = OnlineCourier.ID
        val (main, courierService) = OnlineCourier.logIn()
        service = courierService

        // Online with the main screen's button (its endless progress bar drawn only as the clock is stepped):
        // the stand-in offers its first order (76).
        ShadowChoreographer.setPaused(true)
        StandInStart.click(main, app.getString(R.string.progressButtonIdle))
        assertEquals("c-7001", StandInStart.started(CourierOfferActivity::class.java).getStringExtra("order_id"))
        // A drop-off's recipient asks for the parcel back (37, return requested): the order-changed screen.
        changeDeliveryOrder(standIn, "c-7002", 4) {}
        StandInStart.started(CourierOrderChangedInfoActivity::class.java)
        // The dispatcher's message (89) comes through the message queue to the simple-message screen.
        standIn.tcp.push(courier, 89, textMessage("Dispatcher", "The depot closes at 22:00"))
        StandInStart.started(CourierSimpleMessageActivity::class.java)

        // With the app's screens closed, the next message is CourierNotifier's notification.
        StandInStart.closeAll()
        standIn.tcp.push(courier, 89, textMessage("Dispatcher", "Rain expected tonight"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(StandInStart.waitUntil { notifications.allNotifications.any { "Rain expected tonight" in it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() } })
    }
}
