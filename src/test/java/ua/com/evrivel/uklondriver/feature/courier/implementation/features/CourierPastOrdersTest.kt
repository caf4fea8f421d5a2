package ua.com.evrivel.uklondriver.feature.courier.implementation.features

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.click
import ua.com.evrivel.uklondriver.StandInStart.idle
import ua.com.evrivel.uklondriver.StandInStart.next
import ua.com.evrivel.uklondriver.StandInStart.open
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.CourierOrdersActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.history.CourierArchiveOrderDetailsActivity

/** A courier's past orders, from the main screen's orders button to one order's details, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CourierPastOrdersTest : StandInStart.TestBase() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun courierOpensAPastOrder() {
        val main = StandInStart.logIn("+380671112233")
        click(main, app.getString(R.string.ordersTitle))
        val orders = open(next(main))
        assertTrue(orders is CourierOrdersActivity)
        idle(2.0)
        val history = lists(orders.window.decorView).firstOrNull { it.adapter?.itemCount ?: 0 > 0 && texts(it).any { text -> text == app.getString(R.string.completed) } }
            ?: error(lists(orders.window.decorView).map { texts(it) }.toString() + ua.com.evrivel.uklondriver.StandInStart.standIn.http.log)
        history.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(1.0)
        val details = open(next(orders))
        assertTrue(details is CourierArchiveOrderDetailsActivity)
        assertTrue(texts(details.window.decorView).toString(), texts(details.window.decorView).any { "120" in it })
    }
}
