package app.session

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.driver2.DriverApi
import backend.tcp.tcp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState

/** The driver's TCP session: logged in against the stand-in, online, the connection and its pushes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionConnectionTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun close() = StandInStart.closeAll()

    @Test
    fun onlineDriverIsConnectedAndGetsItsStatusOverTcp() {
        val (main) = OnlineDriver.logIn()
        OnlineDriver.waitUntil { OnlineDriver.ID in standIn.tcp.connected }
        assertTrue("the driver's connection is open", OnlineDriver.ID in standIn.tcp.connected)
        // The stand-in tells a connecting driver its state (packet 52): offline, the app's own start being online.
        val state = (app as DIAware).di.direct.instance<DriverApi.DriverStateApi2>().observeDriverState()
        OnlineDriver.waitUntil { state.value == DriverState.BUSY }
        assertEquals(DriverState.BUSY, state.value)

        main.findViewById<View>(R.id.driverStateSwitch).performClick()
        OnlineDriver.waitUntil { state.value == DriverState.FREE }
        assertEquals("advanced", standIn.section("tcp").getAsJsonObject("driver_status")[OnlineDriver.ID].asString)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            StandInStart.start()
        }
    }
}
