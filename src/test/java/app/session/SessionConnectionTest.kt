package app.session

import androidx.test.core.app.ApplicationProvider
import app.driver2.DriverApi
import backend.tcp.driverStatus
import backend.tcp.tcp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState

/** The driver's TCP session: logged in against the stand-in, the connection and its pushes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionConnectionTest : StandInStart.TestBase() {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun loggedInDriverIsConnectedAndGetsItsStatusOverTcp() {
        OnlineDriver.logIn()
        StandInStart.waitUntil { OnlineDriver.ID in standIn.tcp.connected }
        // The stand-in counts a driver connected once its signed ConnectRequest (4) has been answered (5).
        assertTrue("the driver's connection is open", OnlineDriver.ID in standIn.tcp.connected)
        val state = (app as DIAware).di.direct.instance<DriverApi.DriverStateApi2>().observeDriverState()
        StandInStart.waitUntil { state.value == DriverState.BUSY }
        assertEquals(DriverState.BUSY, state.value)

        // The server puts the driver online (packet 52): its handler hands the state to the app.
        assertEquals(1, standIn.tcp.push(OnlineDriver.ID, 52, driverStatus("advanced")))
        StandInStart.waitUntil { state.value == DriverState.FREE }
        assertEquals(DriverState.FREE, state.value)
    }
}
