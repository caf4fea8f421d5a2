package ua.com.evrivel.uklondriver.feature.courier.implementation.features

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.delivery.offer
import backend.tcp.tcp
import org.junit.Assert.assertEquals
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
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.CurrentCourierOrderActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether.CourierOfferActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.main.CourierMainActivity

/** A courier goes online against the back-end stand-in, and the order offered over TCP (packet 76) is declined, then taken. */
@RunWith(RobolectricTestRunner::class)
// The offer shows over the lock screen (StartTest.Keyguard takes its null dismiss callback, as Android does).
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [StartTest.Keyguard::class])
class CourierDeliveryTest : StandInStart.TestBase() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val delivery get() = standIn.section("delivery")

    @Test
    fun courierGoesOnlineDeclinesTheOfferAndTakesItAgain() {
        // What a courier grants on the permissions screen before the first shift.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        StandInStart.mapsModule()
        val main = OnlineCourier.logIn().first
        assertTrue(main is CourierMainActivity)

        // While the courier searches, the button shows an endless progress bar: with frames drawn as soon as
        // they are asked for, the looper would never be idle; paused, a frame comes only as the clock is stepped.
        ShadowChoreographer.setPaused(true)
        click(main, app.getString(R.string.progressButtonIdle))
        assertEquals("active", standIn.section("session").getAsJsonObject("courier_dispatching")["status"].asString)
        assertTrue(texts(main).toString(), app.getString(R.string.progressButtonInProgress) in texts(main))

        // The stand-in offers its order c-7001; the background subscriber opens the offer with its route and price.
        val offer = open(next(main))
        assertTrue(offer is CourierOfferActivity)
        assertTrue(texts(offer).toString(), texts(offer).containsAll(listOf("Sahaidachnoho St, 10", "Kostiantynivska St, 2", "Pick up at the counter", "95 UAH")))
        click(offer, app.getString(R.string.declineOffer))
        click(offer, app.getString(R.string.declineOfferPositiveButton))
        assertTrue(waitUntil { offer.isFinishing })
        assertEquals(0, delivery.getAsJsonArray("offers").size())

        // Offered again (no courier took it), the order is taken: it becomes the courier's, and its screen opens.
        delivery.getAsJsonArray("offers").add("c-7001")
        standIn.tcp.push(OnlineCourier.ID, 76, offer(delivery.getAsJsonObject("orders").getAsJsonObject("c-7001")))
        val again = open(next(main))
        click(again, app.getString(R.string.acceptOffer))
        assertTrue(open(next(again)) is CurrentCourierOrderActivity)
        assertEquals(OnlineCourier.ID, delivery.getAsJsonObject("carriers")["c-7001"].asString)
        assertEquals("accepted", delivery.getAsJsonObject("orders").getAsJsonObject("c-7001")["status"].asString)
    }
}
