package ua.com.evrivel.uklondriver.features.orders

import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import app.common.DateFormatter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ua.com.evrivel.uklondriver.features.orders.buyout.BuyoutDetailsActivity
import ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation.DeferredOrderConfirmationActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.RecordsScreens.answered
import ua.com.evrivel.uklondriver.RecordsScreens.follow
import ua.com.evrivel.uklondriver.RecordsScreens.item
import ua.com.evrivel.uklondriver.RecordsScreens.mainScreen
import ua.com.evrivel.uklondriver.RecordsScreens.menu
import ua.com.evrivel.uklondriver.RecordsScreens.views
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StartTest
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsActivity
import ua.com.evrivel.uklondriver.features.orders.tickets.compensation.CompensationActivity
import ua.com.evrivel.uklondriver.features.orders.tickets.elrato.ElraToActivity

/** The past orders from the stand-in, one order's details and a delivery order's buyouts, a deferred order awaiting confirmation confirmed or declined on its confirmation, a complaint and a compensation sent and read back. */
// The deferred order's confirmation shows over the lock screen (StartTest.Keyguard takes its null dismiss callback, as Android does).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [StartTest.Keyguard::class])
class OrdersTest : StandInStart.TestBase() {
    private val history = StandInStart.standIn.section("records").getAsJsonArray("history_orders").map { it.asJsonObject["id"].asString }

    @Test
    fun pastOrdersAreListedAndOneOpensWithItsDetails() {
        val main = mainScreen()
        val orders = follow(main) { menu(main).openHistory() }
        val list = views(orders).filterIsInstance<RecyclerView>().first { it.adapter is ArchiveOrdersAdapter }
        assertEquals(history.size, list.adapter!!.itemCount)
        // The first order's price from the stand-in (245 UAH).
        val row = views(item(list, 0)).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(row.toString(), "245 UAH" in row)
        // The route under the price line, which shows no bonus.
        StandInStart.underEachOther(list, "245 UAH", "Khreshchatyk St, 22", "Peremohy Ave, 37")
        // Its status reads on its tag, here and in the details.
        fun status(view: android.view.View) = view.findViewById<TextView>(R.id.textSixth).also { assertTrue("${it.text}", it.text.isNotEmpty() && StandInStart.contrastOnItsShape(it) >= 4.5) }
        status(item(list, 0))

        val details = follow(orders) { item(list, 0).findViewById<android.view.View>(R.id.cardView).performClick() }
        assertEquals(ArchiveOrderDetailsActivity::class.java, details.javaClass)
        assertTrue(answered("GET /api/v1/history-orders/${history[0]} 200").isNotEmpty())
        assertTrue(details.findViewById<TextView>(R.id.title_view).text.isNotEmpty())
        // Its price, from the stand-in's order.
        StandInStart.shows(details, "245 UAH")
        assertTrue(StandInStart.waitUntil { details.findViewById<android.view.View>(R.id.section).findViewById<TextView>(R.id.textSixth).text.isNotEmpty() })
        status(details.findViewById(R.id.section))
    }

    /** With screen capture restricted (the debug menu's switch), the orders screen blocks screenshots of its window. */
    @Test
    fun theOrdersScreenBlocksScreenCaptureWhileItIsRestricted() {
        val main = mainScreen()
        assertEquals(FLAG_SECURE, StandInStart.secureFlagWhileCaptureRestricted { follow(main) { menu(main).openHistory() }.also { StandInStart.idle(1.0) } })
    }

    private val standIn = StandInStart.standIn
    private val reserved get() = standIn.section("main").getAsJsonArray("deferred_orders").map { it.asJsonObject }.first { it["id"].asString == "deferred-5102" }
    private val activeOrders get() = standIn.section("session").getAsJsonArray("active_orders")

    /** The stand-in's deferred order deferred-5102, reserved by the driver, awaits his confirmation: his active order for the test. */
    private fun awaitingConfirmation() {
        val order = standIn.section("records").getAsJsonObject("deferred_confirmation_order")
        reserved.addProperty("reserved_by", "stored-driver-access")
        standIn.section("ride").getAsJsonObject("orders").add("deferred-5102", order)
        activeOrders.add(JsonObject().apply { addProperty("order_system_type", "ride_hailing"); add("ride_hailing_order", order) })
    }

    override fun closeScreens() {
        super.closeScreens()
        reserved.remove("reserved_by")
        standIn.section("ride").getAsJsonObject("orders").remove("deferred-5102")
        activeOrders.removeAll { it.asJsonObject["ride_hailing_order"]?.asJsonObject?.get("id")?.asString == "deferred-5102" }
    }

    /** The confirmation of deferred-5102, awaiting it, opened from the driver's active orders as the orders list opens it. */
    private fun confirmation(): android.app.Activity {
        // The confirmation's map marks the route.
        StandInStart.mapsModule()
        val main = mainScreen()
        awaitingConfirmation()
        val orders = follow(main) { menu(main).openHistory() }
        val list = views(orders).filterIsInstance<RecyclerView>().first { it.adapter is OrdersAdapter }
        // Among the driver's active orders (his delivery order too).
        fun position() = (list.adapter as OrdersAdapter).getItems().indexOfFirst { it.orderId == "deferred-5102" }
        assertTrue(StandInStart.waitUntil { position() >= 0 })
        val confirmation = follow(orders) { item(list, position()).performClick() }
        assertEquals(DeferredOrderConfirmationActivity::class.java, confirmation.javaClass)
        // The active order's pickup time and route, as the stand-in holds them.
        val pickupTime = standIn.section("records").getAsJsonObject("deferred_confirmation_order")["pickup_time"].asLong * 1000
        StandInStart.shows(confirmation, DateFormatter.formatTime(pickupTime), "Sahaidachnoho St, 10", "Boryspil Airport")
        return confirmation
    }

    /** Drags the confirmation's slider across the screen to [to] of its width, as the driver's finger does, [step] ms a move. */
    private fun slide(screen: android.app.Activity, to: Float = 0.9f, step: Long = 20L) {
        val root = views(screen).filterIsInstance<ViewRootForTest>().first()
        val text = screen.getString(R.string.deferred_order_confirmation_slider_text)
        val slider = StandInStart.node(screen, text) { text in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() }
        val y = slider.boundsInRoot.center.y
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0.02f, MotionEvent.ACTION_MOVE to to / 3, MotionEvent.ACTION_MOVE to to * 2 / 3, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
            .forEachIndexed { i, (action, x) -> root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * step, action, root.view.width * x, y, 0)); StandInStart.idle(0.1) }
    }

    @Test
    fun aDeferredOrderAwaitingConfirmationIsConfirmedFromTheActiveOrders() {
        val screen = confirmation()
        // The slider's hint whole on the screen (its 48dp box left it 0 px high).
        val hint = screen.getString(R.string.deferred_order_confirmation_slider_text)
        val node = StandInStart.node(screen, hint) { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() == hint }
        val window = views(screen).filterIsInstance<ViewRootForTest>().first().view
        assertTrue("${node.boundsInRoot} in ${node.size}", node.boundsInRoot.height.toInt() == node.size.height && node.boundsInRoot.bottom <= window.height)
        slide(screen)
        assertTrue(standIn.http.log.toString(), StandInStart.waitUntil { reserved["confirmed"]?.asBoolean == true })
        // The driver is back at his orders.
        StandInStart.started(OrdersActivity::class.java)
    }

    /** A slow drag let go short of halfway springs the slider back: the deferred order stays unconfirmed. */
    @Test
    fun aSliderLetGoShortOfHalfwayConfirmsNothing() {
        val screen = confirmation()
        slide(screen, to = 0.3f, step = 200L)
        StandInStart.idle(2.0)
        assertEquals(standIn.http.log.toString(), null, reserved["confirmed"])
    }

    /** The back end no longer holds the deferred order (404) when the driver declines it: the confirmation shows its error. */
    @Test
    fun aDeclineTheBackEndRefusesShowsItsError() {
        val screen = confirmation()
        val saved = standIn.section("main").deepCopy()
        try {
            standIn.section("main").getAsJsonArray("deferred_orders").removeAll { it.asJsonObject["id"].asString == "deferred-5102" }
            StandInStart.click(screen, screen.getString(R.string.cancel_deferred_order))
            StandInStart.click(screen, screen.getString(R.string.reject))
            StandInStart.shows(screen, screen.getString(R.string.deferred_order_confirmation_error_title))
        } finally {
            StandInStart.putBack("main", saved)
        }
    }

    @Test
    fun aDeferredOrderIsDeclinedFromItsConfirmation() {
        val screen = confirmation()
        StandInStart.click(screen, screen.getString(R.string.cancel_deferred_order))
        StandInStart.click(screen, screen.getString(R.string.reject))
        assertTrue(standIn.http.log.toString(), StandInStart.waitUntil { !reserved.has("reserved_by") })
        StandInStart.started(OrdersActivity::class.java)
    }

    /** The back end no longer holds the deferred order (404): the confirmation shows its error and the driver stays on it. */
    @Test
    fun aConfirmationTheBackEndRefusesShowsItsError() {
        val screen = confirmation()
        val saved = standIn.section("main").deepCopy()
        try {
            standIn.section("main").getAsJsonArray("deferred_orders").removeAll { it.asJsonObject["id"].asString == "deferred-5102" }
            slide(screen)
            StandInStart.shows(screen, screen.getString(R.string.deferred_order_confirmation_error_title))
            StandInStart.click(screen, screen.getString(R.string.ok))
            assertTrue(screen.getString(R.string.deferred_order_confirmation_error_title) !in StandInStart.texts(screen))
        } finally {
            StandInStart.putBack("main", saved)
        }
    }

    /** The past order [id]'s details, opened from the menu's past orders list. */
    private fun pastOrder(main: android.app.Activity, id: String): android.app.Activity {
        val orders = follow(main) { menu(main).openHistory() }
        val list = views(orders).filterIsInstance<RecyclerView>().first { it.adapter is ArchiveOrdersAdapter }
        assertTrue(StandInStart.waitUntil { list.adapter!!.itemCount == history.size })
        return follow(orders) { item(list, history.indexOf(id)).findViewById<android.view.View>(R.id.cardView).performClick() }
    }

    /** A past order's two conditions, each whole on its own row (the rows were the list's height, their text 0 px wide). */
    @Test
    fun aPastOrdersConditionsReadWholeEachOnItsRow() {
        val saved = standIn.section("records").deepCopy()
        try {
            standIn.section("records").getAsJsonArray("history_orders").map { it.asJsonObject }.first { it["id"].asString == history[0] }
                .add("add_conditions", JsonParser.parseString("""[{"name": "baby_chair"}, {"name": "animal", "comment": "A small dog in a carrier"}]"""))
            val details = pastOrder(mainScreen(), history[0])
            val list = details.findViewById<RecyclerView>(R.id.recycler_first)
            assertTrue(StandInStart.waitUntil { list.adapter?.itemCount == 2 })
            assertEquals(listOf(listOf("Condition baby chair"), listOf("Condition animal (A small dog in a carrier)")), StandInStart.rows(list))
            // Each row spans the list, its text wide enough to read on lines it shows whole.
            (0 until list.childCount).map(list::getChildAt).forEach { row ->
                val text = row.findViewById<TextView>(R.id.tvMain)
                assertTrue("a row ${row.width}px wide, its text ${text.width}px", row.width == list.width && text.width > list.width / 2 && text.height >= text.layout.height)
            }
        } finally {
            StandInStart.putBack("records", saved)
        }
    }

    @Test
    fun aPastDeliveryOrdersBuyoutsOpenFromItsDetails() {
        val details = pastOrder(mainScreen(), "d-4990")
        assertTrue(StandInStart.waitUntil { answered("GET /api/v1/delivery-history-orders/d-4990 200").isNotEmpty() })
        // The buyouts' row (two drop-offs) opens them.
        fun row() = views(details.findViewById<android.view.View>(R.id.cell_1)).firstOrNull { it.hasOnClickListeners() }
        assertTrue(StandInStart.waitUntil { row() != null })
        val buyouts = follow(details) { row()!!.performClick() }
        assertEquals(BuyoutDetailsActivity::class.java, buyouts.javaClass)
        assertTrue(StandInStart.texts(buyouts).toString(), StandInStart.texts(buyouts).containsAll(listOf("Hlybochytska St, 33", "Kyrylivska St, 5")))
        // The details show their product and no format specifier.
        assertTrue(StandInStart.texts(details).toString(), "Product delivery" in StandInStart.texts(details))
        assertEquals(emptyList<String>(), StandInStart.texts(details).filter { '%' in it })
    }

    /** Two drop-offs at one address: both their buyouts show (the screen threw on the address used as each row's key). */
    @Test
    fun buyoutsOfTwoDropOffsAtOneAddressBothShow() {
        // The delivery archive the back end answers from (records.delivery_archive is a copy of it once another test put records back).
        val saved = standIn.section("delivery").deepCopy()
        try {
            standIn.section("delivery").getAsJsonArray("archive").map { it.asJsonObject }.first { it["order_id"].asString == "d-4990" }
                .getAsJsonObject("details").getAsJsonObject("route").getAsJsonObject("route_points").getAsJsonArray("dropoffs")[1]
                .asJsonObject.getAsJsonObject("route_point").addProperty("address_name", "Hlybochytska St, 33")
            val details = pastOrder(mainScreen(), "d-4990")
            fun row() = views(details.findViewById<android.view.View>(R.id.cell_1)).firstOrNull { it.hasOnClickListeners() }
            assertTrue(StandInStart.waitUntil { row() != null })
            val buyouts = follow(details) { row()!!.performClick() }
            StandInStart.shows(buyouts, "150 UAH", "250 UAH")
            assertEquals(2, StandInStart.texts(buyouts).count { it == "Hlybochytska St, 33" })
        } finally {
            StandInStart.putBack("delivery", saved)
        }
    }

    @Test
    fun aRouteComplaintIsSentAndReadBackWithTheTickets() {
        val main = mainScreen()
        val details = pastOrder(main, history[0])
        // The route complaint row (cell_11) takes its clicks on the cell's own content.
        val ticket = follow(details) { views(details.findViewById<android.view.View>(R.id.cell_11)).first { it.hasOnClickListeners() }.performClick() }
        assertEquals(TicketDetailsActivity::class.java, ticket.javaClass)
        views(ticket).filterIsInstance<EditText>().first().setText("The rider asked for a longer route")
        StandInStart.idle(1.0)
        ticket.findViewById<android.view.View>(R.id.confirmButton).performClick()
        StandInStart.idle(3.0)

        val sent = StandInStart.standIn.section("records").getAsJsonArray("tickets").last().asJsonObject
        assertEquals("route-complaint", sent["ticket_type"].asString)
        assertEquals(history[0], sent["orderId"].asString)
        assertEquals("The rider asked for a longer route", sent["comment"].asString)

        // The tickets' history (the service messages' tickets tab) reads it back: newest first, each with its status.
        val tickets = follow(main) { (main as ua.com.evrivel.uklondriver.features.main.MainActivity).showTickets() }
        assertTrue(answered("GET /api/v1/tickets").any { it.endsWith(" 200") })
        val statuses = listOf(R.string.FPTicketNew, R.string.FPTicketInProgress, R.string.FPTicketClosedApproved, R.string.FPTicketAnswered).map(tickets::getString)
        StandInStart.shows(tickets, statuses[2])
        // (Another test's ticket sent before is new too.)
        assertEquals(statuses.take(3), StandInStart.texts(tickets).filter { it in statuses }.distinct())
    }

    @Test
    fun aCompensationIsAskedForFromAPastOrder() {
        val main = mainScreen()
        val details = pastOrder(main, history[0])
        // Each row tapped as a finger does (the rows took touches without a click).
        fun clickCell(screen: android.app.Activity, id: Int) = StandInStart.touch(screen.findViewById(id))
        val issue = follow(details) { clickCell(details, R.id.cell_7) }
        assertEquals(ElraToActivity::class.java, issue.javaClass)
        // Each row shown reads its text, whole, and spans the screen.
        fun rows(screen: android.app.Activity) = views(screen).filter { it is TripleModuleCellView && it.isShown }
            .onEach { assertEquals(screen.window.decorView.width, it.width) }.map { it.findViewById<TextView>(R.id.tvMain).also { text -> assertTrue(text.width > 0) }.text.toString() }
        assertEquals(listOf("Ask for compensation"), rows(issue))
        val compensation = follow(issue) { clickCell(issue, R.id.firstCell) }
        assertEquals(CompensationActivity::class.java, compensation.javaClass)
        val reasons = listOf(R.string.order_cancellation_reason_need_payment_refusal_compensation, R.string.order_cancellation_reason_need_trip_recalculation,
            R.string.order_cancellation_reason_need_payment_compensation, R.string.order_cancellation_reason_need_idle_compensation, R.string.order_cancellation_reason_need_customer_absent_compensation)
        assertEquals(reasons.map(compensation::getString), rows(compensation))
        val ticket = follow(compensation) { clickCell(compensation, R.id.n_7f090117) }
        views(ticket).filterIsInstance<EditText>().first().setText("The fare was counted for a shorter trip")
        StandInStart.idle(1.0)
        ticket.findViewById<android.view.View>(R.id.confirmButton).performClick()
        StandInStart.waitUntil { StandInStart.standIn.section("records").getAsJsonArray("tickets").last().asJsonObject["ticket_type"].asString == "compensation" }

        val sent = StandInStart.standIn.section("records").getAsJsonArray("tickets").last().asJsonObject
        assertEquals("compensation", sent["ticket_type"].asString)
        assertEquals(history[0], sent["orderId"].asString)
    }
}
