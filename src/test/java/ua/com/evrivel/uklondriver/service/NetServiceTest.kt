package ua.com.evrivel.uklondriver.service

import android.app.Application
import android.app.Notification
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import backend.tcp.offer
import backend.tcp.tcp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.session.OnlineDriver
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.features.ether.details.OrderDetailsActivity

/** Staying connected once logged in: NetService in the foreground, its connection kept, the server's offer opened. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NetServiceTest : StandInStart.TestBase() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun loggedInDriverStaysConnectedAndGetsTheOfferScreen() {
        val (_, service) = OnlineDriver.logIn()
        assertEquals(
            app.getString(R.string.notification__live_zone_title),
            shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE),
        )
        StandInStart.waitUntil { OnlineDriver.ID in standIn.tcp.connected }
        assertTrue(OnlineDriver.ID in standIn.tcp.connected)

        // The stand-in drops the connection: the app connects again.
        standIn.tcp.drop(OnlineDriver.ID)
        StandInStart.waitUntil { OnlineDriver.ID in standIn.tcp.connected }
        assertTrue(OnlineDriver.ID in standIn.tcp.connected)

        // The server's offer (data.json's first) comes over TCP and its screen opens.
        standIn.tcp.push(OnlineDriver.ID, 31, offer(standIn.state.getAsJsonArray("offers")[0].asJsonObject))
        var offer: Intent? = null
        StandInStart.waitUntil {
            offer = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == OrderDetailsActivity::class.java.name } ?: offer
            offer != null
        }
        assertEquals("offer-7301", offer?.getStringExtra("EXTRA_ORDER_ID"))
    }
}
