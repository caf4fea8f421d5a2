package ua.com.evrivel.uklondriver.features.currentorder.delivery

import android.app.Application
import android.location.Location
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.platform.LocationSource
import app.ui3.Launcher
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.idle
import ua.com.evrivel.uklondriver.StandInStart.next
import ua.com.evrivel.uklondriver.StandInStart.open
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.StandInStart.step
import ua.com.evrivel.uklondriver.StandInStart.texts
import ua.com.evrivel.uklondriver.StandInStart.waitUntil
import ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia.DradeLiaActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia.DradeLiaScreenState.ScreenType
import ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia.DradeLiaViewModel

/** A driver's delivery order on its screen, against the back-end stand-in's order d-5001. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CurrentOrderDeliveryTest : StandInStart.TestBase() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun order() = standIn.section("delivery").getAsJsonObject("orders").getAsJsonObject("d-5001")
    private fun status() = order()["status"].asString
    private fun point(index: Int) = order().getAsJsonObject("route").getAsJsonObject("route_points")
        .getAsJsonArray("dropoffs")[index].asJsonObject.getAsJsonObject("route_point")["status"].asString

    @Test
    fun driverRunsTheDeliveryOrderToItsEnd() {
        val main = StandInStart.logIn("+380501234567")
        // The orders list, a ticket and the background subscriber open a delivery order this way.
        Launcher.startCurrentOrderDeliveryActivity(main, "d-5001")
        val screen = open(next(main))
        assertTrue(screen is CurrentOrderDeliveryActivity)
        assertEquals(3, screen.findViewById<RecyclerView>(R.id.rvRoutePoints).adapter!!.itemCount)
        val action = screen.findViewById<Button>(R.id.btnAction)
        fun press() = action.performClick()

        step(screen, "arrived", ::status) { press() }
        step(screen, "running", ::status) { press() }
        locate()
        step(screen, "arrived", { point(0) }) { press() }
        step(screen, "delivered", { point(0) }) { press() }
        step(screen, "arrived", { point(1) }) { press() }
        // The second parcel goes against its recipient's code, typed on the drop-off code screen: a wrong one first.
        press()
        val codeScreen = open(next(screen))
        assertTrue(codeScreen is DradeLiaActivity)
        val codes: DradeLiaViewModel = codeScreen.injected("viewModel")
        codes.sendConfirmationCode("1111")
        waitUntil { codes.state.value?.type == ScreenType.INVALID_CODE }
        assertEquals(ScreenType.INVALID_CODE, codes.state.value!!.type)
        assertEquals("arrived", point(1))
        codes.sendConfirmationCode("4821")
        waitUntil { point(1) == "delivered" }
        assertEquals("delivered", point(1))
        codeScreen.finish()
        // Back on the order screen, as when the code screen closes: it reloads the order.
        val shown = texts(screen)
        android.app.Instrumentation().callActivityOnRestart(screen)
        waitUntil { texts(screen) != shown }
        press()
        assertTrue(waitUntil { screen.isFinishing })
        assertNull(standIn.section("delivery").getAsJsonObject("orders")["d-5001"])
    }

    /** A fix of Google Play services' fused location provider, which this host hasn't got (the device's own location). */
    private fun locate() {
        val provider = (app as DIAware).di.direct.instance<LocationSource>()
        val callback = provider.javaClass.getDeclaredField("locationCallback").apply { isAccessible = true }.get(provider) as LocationCallback
        callback.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = 50.4236; longitude = 30.5158; time = System.currentTimeMillis() })))
        idle(1.0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.injected(name: String): T = javaClass.getDeclaredField("$name\$delegate").let { it.isAccessible = true; (it.get(this) as Lazy<T>).value }
}
