package ua.com.evrivel.uklondriver.feature.courier.implementation.features

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.courier.navigation.CourierNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.idle
import ua.com.evrivel.uklondriver.StandInStart.next
import ua.com.evrivel.uklondriver.StandInStart.open
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.CurrentCourierOrderActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.rating.CourierRatingActivity

/** A courier's order c-7002 run on the current-order screen, swipe by swipe, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CourierOrderTest : StandInStart.TestBase() {
    private fun order() = standIn.section("delivery").getAsJsonObject("orders").getAsJsonObject("c-7002")
    private fun point() = order().getAsJsonObject("route").getAsJsonObject("route_points")
        .getAsJsonArray("dropoffs")[0].asJsonObject.getAsJsonObject("route_point")["status"].asString

    /** A swipe across the screen's action bar, as the courier's finger makes it. */
    private fun swipe(screen: Activity) {
        val bar = screen.findViewById<View>(R.id.swipeLayout)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to bar.width * 0.9f, MotionEvent.ACTION_UP to bar.width * 0.9f).forEach { (action, x) ->
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, bar.height / 2f, 0))
        }
        idle(2.0)
    }

    @Test
    fun courierDeliversTheOrderAndRatesIt() {
        val main = StandInStart.logIn("+380671112233")
        // The offer, the orders list and the background subscriber open a courier's order this way.
        CourierNavigator.openCurrentOrder(main, "c-7002")
        val screen = open(next(main))
        assertTrue(screen is CurrentCourierOrderActivity)
        swipe(screen)
        assertEquals(standIn.http.log.toString(), "arrived", order()["status"].asString)
        swipe(screen)
        assertEquals("running", order()["status"].asString)
        swipe(screen)
        assertEquals("arrived", point())
        swipe(screen)
        assertEquals("delivered", point())
        swipe(screen)
        assertTrue(standIn.section("delivery").getAsJsonObject("orders")["c-7002"] == null)
        assertTrue(open(next(screen)) is CourierRatingActivity)
    }
}
