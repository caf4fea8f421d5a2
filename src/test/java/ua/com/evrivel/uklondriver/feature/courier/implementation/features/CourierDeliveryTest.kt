package ua.com.evrivel.uklondriver.feature.courier.implementation.features

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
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
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.click
import ua.com.evrivel.uklondriver.StandInStart.idle
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.StandInStart.texts
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.main.CourierMainActivity

/**
 * A courier goes online against the back-end stand-in. The order on offer that follows comes over TCP
 * (packet 76), which reaches no app under Robolectric yet (issue 26): the offer screen is not reached here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CourierDeliveryTest : StandInStart.TestBase() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun courierGoesOnline() {
        // What a courier grants on the permissions screen before the first shift.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        val main = StandInStart.logIn("+380671112233")
        assertTrue(main is CourierMainActivity)

        // While the courier searches, the button shows an endless progress bar: with frames drawn as soon as
        // they are asked for, the looper would never be idle; paused, a frame comes only as the clock is stepped.
        ShadowChoreographer.setPaused(true)
        click(main, app.getString(R.string.progressButtonIdle))
        idle(1.0)
        assertEquals("active", standIn.section("session").getAsJsonObject("courier_dispatching")["status"].asString)
        assertTrue(texts(main).toString(), app.getString(R.string.progressButtonInProgress) in texts(main))
    }
}
