package ua.com.evrivel.uklondriver.features.main

import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart

/** The driver's main screen after the login, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : StandInStart.TestBase() {
    @Test
    fun theDriverGoesOfflineAndOnlineFromTheMainScreen() {
        val main = StandInStart.logIn("+380501234567")
        // The driver's first name from the stand-in's profile heads the screen.
        assertTrue(StandInStart.texts(main).contains("Taras"))
        val switch = main.findViewById<ViewGroup>(R.id.driverStateSwitch).getChildAt(0)

        assertEquals("idle", stateAtTheStandIn { switch.performClick() })
        assertEquals("advanced", stateAtTheStandIn { switch.performClick() })
        assertTrue(StandInStart.standIn.http.log.contains("PUT /api/v1/driver/status/advanced 200"))
    }

    /** The driver's state as the stand-in holds it, once the call that [action] makes has come in. */
    private fun stateAtTheStandIn(action: () -> Unit): String? {
        val log = StandInStart.standIn.http.log
        val calls = log.count { it.startsWith("PUT /api/v1/driver/status/") }
        action()
        val deadline = System.currentTimeMillis() + 30_000
        while (log.count { it.startsWith("PUT /api/v1/driver/status/") } == calls && System.currentTimeMillis() < deadline) StandInStart.idle(0.1)
        return StandInStart.standIn.section("tcp").getAsJsonObject("driver_status")?.get("5f0c8a52-3b1e-4d2a-9c47-8e6b1d2f3a90")?.asString
    }
}
