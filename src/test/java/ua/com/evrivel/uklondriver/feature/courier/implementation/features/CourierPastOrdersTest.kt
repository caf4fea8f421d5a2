package ua.com.evrivel.uklondriver.feature.courier.implementation.features

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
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
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.buyout.CourierBuyoutDetailsActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.history.CourierArchiveOrderDetailsActivity

/** A courier's past orders, from the main screen's orders button to one order's details and its buyouts, against the back-end stand-in. */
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
    fun courierOpensAPastOrderAndItsBuyouts() {
        // A second past order, c-6990's like, after it.
        StandInStart.standIn.section("delivery").getAsJsonArray("archive").run { add(first().deepCopy().asJsonObject.apply { addProperty("order_id", "c-6991") }) }
        val main = StandInStart.logIn("+380671112233")
        click(main, app.getString(R.string.ordersTitle))
        val orders = open(next(main))
        assertTrue(orders is CourierOrdersActivity)
        idle(2.0)
        val history = lists(orders.window.decorView).firstOrNull { it.adapter?.itemCount ?: 0 > 0 && texts(it).any { text -> text == app.getString(R.string.completed) } }
            ?: error(lists(orders.window.decorView).map { texts(it) }.toString() + ua.com.evrivel.uklondriver.StandInStart.standIn.http.log)
        // Each order's card as high as its content, the second one on screen under the first; the active order's too.
        assertEquals(listOf(2, 2), StandInStart.rows(history).map { row -> row.count { it == app.getString(R.string.completed) || it == "120 UAH" } })
        assertTrue(history.getChildAt(1).bottom <= history.height)
        StandInStart.rows(lists(orders.window.decorView).first { it.adapter?.itemCount ?: 0 > 0 && texts(it).any { text -> text == "Sahaidachnoho St, 10" } })
        // A finger's touch (an empty refresh layout laid over the list threw on it).
        StandInStart.touch(history.findViewHolderForAdapterPosition(0)!!.itemView)
        idle(1.0)
        val details = open(next(orders))
        assertTrue(details is CourierArchiveOrderDetailsActivity)
        assertTrue(texts(details.window.decorView).toString(), texts(details.window.decorView).any { "120" in it })
        // The header: the status beside the cost (which the screen moves to the header's first row), not over it, both on screen.
        StandInStart.underEachOther(details.window.decorView, "120 UAH", "Sahaidachnoho St, 10")
        val (cost, status) = listOf(R.id.tvCost, R.id.tvStatus).map { id -> StandInStart.box(details.findViewById(id)) }
        assertTrue("$status over $cost", !Rect.intersects(cost, status) && status.right <= details.window.decorView.width && status.width() > 0)
        // Its route points, each shown in its own row.
        val addresses = listOf("Sahaidachnoho St, 10", "Hlybochytska St, 33", "Kyrylivska St, 40")
        assertEquals(addresses, StandInStart.rows(details.findViewById(R.id.rvRoute)).map { row -> addresses.firstOrNull { a -> row.any { a in it } } })
        // The buyouts' total under them, on its cell's background.
        StandInStart.underEachOther(details.window.decorView, *addresses.toTypedArray(), "Buyout: 105 UAH")
        // Its two drop-offs' buyouts: the buyout row's info, whose button opens each buyout.
        views(details.findViewById(R.id.secondCell)).first { it.hasOnClickListeners() }.performClick()
        idle(1.0)
        val info = (details as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        views(info.requireDialog().window!!.decorView).first { it is TextView && it.text.toString() == app.getString(R.string.infoDialogButton) }.performClick()
        val buyouts = open(next(details))
        assertTrue(buyouts is CourierBuyoutDetailsActivity)
        StandInStart.shows(buyouts, "Hlybochytska St, 33", "60 UAH", "Kyrylivska St, 40", "45 UAH", "105 UAH")
    }

    @Test
    fun aPastOrderTheBackEndNoLongerHoldsSaysSo() {
        val main = StandInStart.logIn("+380671112233")
        click(main, app.getString(R.string.ordersTitle))
        val orders = open(next(main))
        idle(2.0)
        val history = lists(orders.window.decorView).first { it.adapter?.itemCount ?: 0 > 0 && texts(it).any { text -> text == app.getString(R.string.completed) } }
        // The order goes from the back end (its details answer 404) after the list showed it.
        StandInStart.standIn.section("delivery").getAsJsonArray("archive").run { remove(first { it.asJsonObject["order_id"].asString == "c-6990" }) }
        history.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(1.0)
        val details = open(next(orders))
        StandInStart.shows(details, app.getString(R.string.common_error_title), app.getString(R.string.common_error_description))
        assertTrue(details.findViewById<View>(R.id.reloadButton).isShown)
    }

    @Test
    fun theBuyoutsOpenedWithoutAnOrderClose() {
        StandInStart.logIn("+380671112233")
        val buyouts = open(android.content.Intent(app, CourierBuyoutDetailsActivity::class.java))
        assertTrue(StandInStart.waitUntil(5) { buyouts.isFinishing })
    }

    private val saved = listOf("delivery").associateWith { StandInStart.standIn.section(it).deepCopy() }

    override fun closeScreens() = StandInStart.closeAndPutBack(null, saved)

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
