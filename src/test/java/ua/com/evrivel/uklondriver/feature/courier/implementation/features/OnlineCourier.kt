package ua.com.evrivel.uklondriver.feature.courier.implementation.features

import android.Manifest
import android.app.Activity
import backend.tcp.tcp
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.util.concurrent.CountDownLatch
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.service.NetService

/** The courier of data.json logged in, with the NetService its login starts connected to the stand-in over TCP. */
internal object OnlineCourier {
    const val PHONE = "+380671112233"
    const val ID = "9a1d3c5e-7b2f-4e60-8d14-2c6a8e0f4b37"

    /** The screen the login opens, and the NetService it started, created as Android creates it. */
    fun logIn(): Pair<Activity, NetService> {
        // What a courier grants on the permissions screen before the first shift.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        // This login's own connection: an earlier test's may still be open at the stand-in, and a push to it reaches no screen.
        val connected = CountDownLatch(1)
        val handshake: (String) -> Unit = { if (it == ID) connected.countDown() }
        standIn.tcp.onConnected += handshake
        val main = StandInStart.logIn(PHONE)
        val service = Robolectric.buildService(NetService::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService!!).create().get()
        assertTrue(StandInStart.waitUntil { connected.count == 0L })
        standIn.tcp.onConnected -= handshake
        return main to service
    }
}
