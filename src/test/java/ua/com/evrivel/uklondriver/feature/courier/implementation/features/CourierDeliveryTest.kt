package ua.com.evrivel.uklondriver.feature.courier.implementation.features

import android.Manifest
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSettings
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.click
import ua.com.evrivel.uklondriver.StandInStart.next
import ua.com.evrivel.uklondriver.StandInStart.open
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.CurrentCourierOrderActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether.CourierOfferActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.main.CourierMainActivity

/** A courier's work against the back-end stand-in: online, an order on offer taken, its delivery, past orders. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CourierDeliveryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun order(id: String) = standIn.section("delivery").getAsJsonObject("orders").getAsJsonObject(id)
    private fun dispatching() = standIn.section("session").getAsJsonObject("courier_dispatching")["status"].asString

    @After
    fun close() = StandInStart.closeAll()

    @Test
    fun courierGoesOnlineAndTakesTheOrderOnOffer() {
        // What a courier grants on the permissions screen before the first shift.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        // The offer shows over the lock screen; this host's keyguard takes no null dismiss callback unless locked.
        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setKeyguardLocked(true)
        val main = StandInStart.logIn("+380671112233")
        assertTrue(main is CourierMainActivity)

        // The search button's endless progress animation asks for frames that this host's default timing never
        // stops giving: from here on no frames are drawn, what the screens hold is there to be read and clicked.
        ShadowChoreographer.setPaused(true)
        click(main, app.getString(R.string.progressButtonIdle))
        assertEquals("active", dispatching())
        val offer = open(next(main))
        assertTrue(offer is CourierOfferActivity)
        click(offer, app.getString(R.string.acceptOffer))
        assertEquals("accepted", order("c-7001")["status"].asString)
        assertEquals("9a1d3c5e-7b2f-4e60-8d14-2c6a8e0f4b37", standIn.section("delivery").getAsJsonObject("carriers")["c-7001"].asString)
        assertTrue(open(next(offer)) is CurrentCourierOrderActivity)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            StandInStart.start()
        }
    }
}
