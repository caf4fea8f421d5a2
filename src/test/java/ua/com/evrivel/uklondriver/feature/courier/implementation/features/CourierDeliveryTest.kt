package ua.com.evrivel.uklondriver.feature.courier.implementation.features

import android.Manifest
import android.app.Application
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import backend.delivery.courierRestrictions
import backend.delivery.offer
import com.google.gson.JsonParser
import backend.tcp.Proto
import backend.tcp.tcp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSettings
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart.click
import ua.com.evrivel.uklondriver.StandInStart.next
import ua.com.evrivel.uklondriver.StandInStart.open
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.StandInStart.texts
import ua.com.evrivel.uklondriver.StandInStart.waitUntil
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StartTest
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.activities.CourierActivitiesActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.CurrentCourierOrderActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether.CourierOfferActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.main.CourierMainActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.permissions.CourierPermissionsActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.restrictions.CourierRestrictionsActivity
import ua.com.evrivel.uklondriver.service.NetService

/**
 * A courier goes online against the back-end stand-in, and the order offered over TCP (packet 76) is declined, then
 * taken, and goes offline; restrictions pushed (packet 79) show with their screen; the menu shows the wallet's balance, which
 * follows a change (packet 78), and opens the activity rate; the menu's SOS, once confirmed, reaches the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
// The offer shows over the lock screen (StartTest.Keyguard takes its null dismiss callback, as Android does).
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [StartTest.Keyguard::class])
class CourierDeliveryTest : StandInStart.TestBase() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val delivery get() = standIn.section("delivery")
    private val courier get() = standIn.section("couriers").getAsJsonObject(OnlineCourier.ID)
    private val wallet get() = standIn.section("wallets").getAsJsonObject("wallet-courier-1").getAsJsonObject("balance")
    private val activityHigh get() = standIn.section("session").getAsJsonObject("courier_configuration").getAsJsonObject("activity_settings")
        .getAsJsonObject("activity_gradation").getAsJsonObject("high")

    @Test
    // Text laid out with the real font, so that a label's lines are counted as a phone counts them.
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun courierGoesOnlineDeclinesTheOfferTakesItAgainAndGoesOffline() {
        // What a courier grants on the permissions screen before the first shift.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        StandInStart.mapsModule()
        val main = OnlineCourier.logIn().also { service = it.second }.first
        assertTrue(main is CourierMainActivity)
        // The courier's place (packet 12) gives the offer its way to the pickup.
        StandInStart.locate(50.4501, 30.5234)
        assertTrue(waitUntil { standIn.tcp.received.any { it.carrierId == OnlineCourier.ID && it.packetNumber == 12 } })

        // While the courier searches, the button shows an endless progress bar: with frames drawn as soon as
        // they are asked for, the looper would never be idle; paused, a frame comes only as the clock is stepped.
        ShadowChoreographer.setPaused(true)
        click(main, "Start working")
        waitUntil { standIn.section("session").getAsJsonObject("courier_dispatching")["status"].asString == "active" }
        assertEquals("active", standIn.section("session").getAsJsonObject("courier_dispatching")["status"].asString)
        assertTrue(texts(main).toString(), "Stop searching" in texts(main))

        // The stand-in offers its order c-7001; the background subscriber opens the offer with its route and price.
        val offer = open(next(main))
        assertTrue(offer is CourierOfferActivity)
        assertTrue(texts(offer).toString(), texts(offer).containsAll(listOf("Sahaidachnoho St, 10", "Kostiantynivska St, 2", "Pick up at the counter", "95 UAH", "6 min, 1.368 km to the pickup")))
        click(offer, app.getString(R.string.declineOffer))
        // The confirmation names the activity points the decline costs (the courier configuration's 2).
        val points = "${app.getString(R.string.declineOfferWarning)} ${app.getString(R.string.activityPoints)}: -2 ${app.getString(R.string.activityPointsWarningEnd)}"
        assertTrue(texts(offer).toString(), points in texts(offer))
        click(offer, app.getString(R.string.declineOfferPositiveButton))
        assertTrue(waitUntil { offer.isFinishing })
        assertEquals(0, delivery.getAsJsonArray("offers").size())

        // Offered again (no courier took it), the order is taken: it becomes the courier's, and its screen opens.
        delivery.getAsJsonArray("offers").add("c-7001")
        standIn.tcp.push(OnlineCourier.ID, 76, offer(delivery.getAsJsonObject("orders").getAsJsonObject("c-7001")))
        val again = open(next(main))
        click(again, app.getString(R.string.acceptOffer))
        val current = open(next(again))
        assertTrue(current is CurrentCourierOrderActivity)
        // The order's price on its screen.
        assertTrue(texts(current).toString(), waitUntil { "95 ₴" in texts(current) })
        // Its tracking numbers' count, with the suffix that marks it as opening the order's details.
        assertTrue(texts(current).toString(), "2 tracking numbers ›" in texts(current))
        assertEquals(OnlineCourier.ID, delivery.getAsJsonObject("carriers")["c-7001"].asString)
        assertEquals("accepted", delivery.getAsJsonObject("orders").getAsJsonObject("c-7001")["status"].asString)

        // The shift ends with the main screen's button, confirmed.
        click(main, "Stop searching")
        // The confirmation's two buttons say which one keeps searching and which stops, each within its two lines.
        for (label in listOf("Keep searching", "Stop the search")) {
            val layout = StandInStart.textLayout(StandInStart.node(main, label) { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() == label })
            assertTrue("$label: ${layout.lineCount} lines", layout.lineCount <= 2)
        }
        click(main, "Stop the search")
        assertTrue(waitUntil { standIn.section("session").getAsJsonObject("courier_dispatching")["status"].asString == "inactive" })
        assertTrue(texts(main).toString(), waitUntil { "Start working" in texts(main) })
    }

    @Test
    fun startingWorkClosesTheLoaderOnceTheSearchRuns() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        val main = OnlineCourier.logIn().also { service = it.second }.first
        ShadowChoreographer.setPaused(true)
        click(main, "Start working")
        assertTrue(waitUntil { standIn.section("session").getAsJsonObject("courier_dispatching")["status"].asString == "active" })
        assertTrue(texts(main).toString(), waitUntil { "Stop searching" in texts(main) })
        // The loader shown while the search starts is closed: it takes no touch away from the screen.
        val loader = { org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.view.View>(R.id.animationView) != null } }
        assertTrue(waitUntil { !loader() })
    }

    @Test
    fun theLoadedMainScreenShowsNoPlaceholderOverTheMap() {
        val main = OnlineCourier.logIn().also { service = it.second }.first
        assertTrue(texts(main).toString(), waitUntil { "Start working" in texts(main) })
        assertFalse(texts(main).toString(), app.getString(R.string.courier_main_screen_placeholder) in texts(main))
    }

    @Test
    fun restrictionsPushedShowOnTheMainScreenAndOpenTheirScreen() {
        val main = OnlineCourier.logIn().also { service = it.second }.first
        // A negative balance: cash orders restricted (packet 79).
        delivery.add("restrictions", JsonParser.parseString("""{"restrictions": [{"restriction_types": [2], "restriction_reason": 2}]}"""))
        standIn.tcp.push(OnlineCourier.ID, 79, courierRestrictions(delivery))
        assertTrue(waitUntil { app.getString(R.string.warningButtonText) in texts(main) })
        click(main, app.getString(R.string.warningButtonText))
        val restrictions = open(next(main))
        assertTrue(restrictions is CourierRestrictionsActivity)
        StandInStart.shows(restrictions, app.getString(R.string.courier_restriction_balance_title))
    }

    @Test
    fun theMenuShowsTheWalletsBalanceAndOpensTheActivityRate() {
        // A balance and a top of the activity scale of this test's own.
        wallet.addProperty("amount", 1234.5)
        activityHigh.addProperty("max", 120)
        val main = OnlineCourier.logIn().also { service = it.second }.first
        StandInStart.shows(main, "1 234.50 UAH")
        // The balance changed at the stand-in goes out to the courier (packet 78), and the wallet row follows.
        wallet.addProperty("amount", 1300.0)
        standIn.tcp.push(OnlineCourier.ID, 78, Proto().message(1, Proto().long(1, 130000).string(2, "UAH")).string(3, "wallet-courier-1").bytes())
        StandInStart.shows(main, "1 300 UAH")
        // With no map under them (no Play services here), the main screen's buttons still sit at its foot.
        val orders = app.getString(R.string.ordersTitle)
        StandInStart.shows(main, orders)
        assertTrue(StandInStart.node(main, orders) { orders in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() }.boundsInRoot.top > main.window.decorView.height / 2)
        click(main, app.getString(R.string.activitiesTitle))
        val activities = open(next(main))
        assertTrue(activities is CourierActivitiesActivity)
        // The courier's rate (couriers-me) out of the top of its scale, and the points an order brings or costs (the courier configuration).
        StandInStart.shows(activities, "+1", "-2", "-3", "88/120")
    }

    @Test
    fun theMenusSosIsConfirmedAndSentWithTheCouriersRegion() {
        courier.addProperty("registration_region_id", 7)
        val main = OnlineCourier.logIn().also { service = it.second }.first
        assertTrue(texts(main).toString(), waitUntil { "Start working" in texts(main) })
        click(main, app.getString(R.string.sosButtonTitle))
        StandInStart.shows(main, app.getString(R.string.courier_map_dialog_sos_title), app.getString(R.string.courier_map_dialog_sos_message))
        click(main, app.getString(R.string.caption_confirm))
        StandInStart.shows(main, app.getString(R.string.courier_map_toast_sos_success))
        assertEquals("""[{"region_id":7,"order_id":"c-7002"}]""", delivery["emergencies"].toString())
    }

    /** Without the overlay permission, starting work opens the permissions screen, whose overlay dialog opens the app's overlay settings. */
    @Test
    fun theOverlayDialogOfThePermissionsScreenOpensTheOverlaySettings() {
        val main = OnlineCourier.logIn().also { service = it.second }.first
        ShadowSettings.setCanDrawOverlays(false)
        click(main, "Start working")
        val permissions = open(StandInStart.started(CourierPermissionsActivity::class.java))
        click(permissions, app.getString(R.string.grantPermissionsButton))
        StandInStart.shows(permissions, app.getString(R.string.overlayPermissionTitle))
        click(permissions, app.getString(R.string.positiveButton))
        val settings = shadowOf(permissions).nextStartedActivityForResult?.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION to "package:${app.packageName}", settings?.action to settings?.dataString)
    }

    private var service: NetService? = null

    override fun closeScreens() {
        super.closeScreens()
        service?.onDestroy()
        StandInStart.freshInstall()
        delivery.remove("restrictions")
        wallet.addProperty("amount", 640.0)
        activityHigh.addProperty("max", 100)
        courier.addProperty("registration_region_id", 1)
        delivery.remove("emergencies")
        // Offline again: a main screen that finds the courier searching draws its endless progress bar.
        standIn.section("session").getAsJsonObject("courier_dispatching").addProperty("status", "inactive")
    }
}
