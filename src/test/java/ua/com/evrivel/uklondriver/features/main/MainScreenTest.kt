package ua.com.evrivel.uklondriver.features.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.session.OnlineDriver
import app.settings.SettingsStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.standIn

/** The driver's main screen after the login, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : StandInStart.TestBase() {
    // The settings store lives as long as the JVM: each test logs in from a fresh install.
    override fun closeScreens() {
        super.closeScreens()
        StandInStart.freshInstall()
    }

    @Test
    fun theDriverGoesOfflineAndOnlineFromTheMainScreen() {
        val main = StandInStart.logIn(OnlineDriver.PHONE)
        // The driver's first name from the stand-in's profile heads the screen.
        assertTrue(StandInStart.texts(main).contains("Taras"))
        val switch = main.findViewById<ViewGroup>(R.id.driverStateSwitch).getChildAt(0)

        assertEquals("idle", stateAtTheStandIn { switch.performClick() })
        assertEquals("advanced", stateAtTheStandIn { switch.performClick() })
        assertTrue(standIn.http.log.contains("PUT /api/v1/driver/status/advanced 200"))
    }

    /** The fast search's distance from the stand-in, one step further, saved from the main screen's settings. */
    @Test
    fun theFastSearchDistanceIsSavedFromTheMainScreen() {
        val screen = StandInStart.logIn(OnlineDriver.PHONE)
        screen.findViewById<View>(R.id.tipButton).performClick()
        StandInStart.idle(1.0)
        val sheet = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<app.methodselection.FastSearchSettingsBottomSheet>().single().requireView()
        assertTrue("the stand-in's 3 km shows", StandInStart.waitUntil { sheet.findViewById<TextView>(R.id.priceText).text == "3.0 km" })

        sheet.findViewById<View>(R.id.backButton).performClick()
        sheet.findViewById<View>(R.id.btnSave).performClick()
        val fastSearch = standIn.section("main").getAsJsonObject("filters").getAsJsonObject("fast_search_filter")
        StandInStart.waitUntil { fastSearch.getAsJsonObject("filter_parts")["distance"].asJsonObject["max_distance_km"].asDouble != 3.0 }
        assertEquals(3.1, fastSearch.getAsJsonObject("filter_parts")["distance"].asJsonObject["max_distance_km"].asDouble, 0.001)
    }

    /** The driver's state as the stand-in holds it, once the call that [action] makes has come in. */
    private fun stateAtTheStandIn(action: () -> Unit): String? {
        val log = standIn.http.log
        val calls = log.count { it.startsWith("PUT /api/v1/driver/status/") }
        action()
        StandInStart.waitUntil { log.count { it.startsWith("PUT /api/v1/driver/status/") } > calls }
        return standIn.section("tcp").getAsJsonObject("driver_status")?.get(OnlineDriver.ID)?.asString
    }
}
