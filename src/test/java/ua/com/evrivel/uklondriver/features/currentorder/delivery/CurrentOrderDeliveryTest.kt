package ua.com.evrivel.uklondriver.features.currentorder.delivery

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.recyclerview.widget.RecyclerView
import app.session.OnlineDriver
import app.ui3.Launcher
import backend.delivery.changeDeliveryOrder
import backend.tcp.tcp
import com.google.gson.JsonObject
import app.order5.findFirstActivePoint
import app.order5.isPointDone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StartTest
import ua.com.evrivel.uklondriver.StandInStart.click
import ua.com.evrivel.uklondriver.StandInStart.next
import ua.com.evrivel.uklondriver.StandInStart.open
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.StandInStart.started
import ua.com.evrivel.uklondriver.StandInStart.step
import ua.com.evrivel.uklondriver.StandInStart.texts
import ua.com.evrivel.uklondriver.StandInStart.waitUntil
import ua.com.evrivel.uklondriver.features.currentorder.delivery.change.DeliveryOrderChangedInfoActivity
import ua.com.evrivel.uklondriver.features.ether.details.OrderDetailsActivity
import ua.com.evrivel.uklondriver.features.orders.OrdersActivity
import ua.com.evrivel.uklondriver.features.orders.OrdersAdapter
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactForReturnActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia.DradeLiaActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment.DeliveryCashlessPostPaymentActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment.DeliveryPostPaymentViewModel
import ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment.PostPaymentAction
import ua.com.evrivel.uklondriver.features.currentorder.delivery.quatato.QuataToActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.trackingnumbers.TrackingNumbersActivity
import ua.com.evrivel.uklondriver.service.NetService
import ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia.DradeLiaScreenState.ScreenType
import ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia.DradeLiaViewModel

/** A driver's delivery order on its screen and the screens it opens, against the back-end stand-in's order d-5001. */
@RunWith(RobolectricTestRunner::class)
// The order-changed screen shows over the lock screen (StartTest.Keyguard takes its null dismiss callback, as Android does).
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [StartTest.Keyguard::class])
class CurrentOrderDeliveryTest : StandInStart.TestBase() {

    private fun order() = standIn.section("delivery").getAsJsonObject("orders").getAsJsonObject("d-5001")
    private fun status() = order()["status"].asString
    private fun point(order: JsonObject, index: Int) = order.getAsJsonObject("route").getAsJsonObject("route_points")
        .getAsJsonArray("dropoffs")[index].asJsonObject.getAsJsonObject("route_point")
    private fun point(index: Int) = point(order(), index)["status"].asString

    @Test
    fun driverRunsTheDeliveryOrderToItsEnd() {
        // A price and a first parcel's buyout of this test's own.
        order().getAsJsonObject("cost").addProperty("amount", 212.5)
        order().getAsJsonObject("route").getAsJsonObject("route_points").getAsJsonArray("dropoffs")[0].asJsonObject.getAsJsonObject("receiver")
            .add("buyout", JsonObject().apply { addProperty("amount", 150.0); addProperty("currency_code", "UAH") })
        val main = StandInStart.logIn("+380501234567")
        // The orders list, a ticket and the background subscriber open a delivery order this way.
        Launcher.startCurrentOrderDeliveryActivity(main, "d-5001")
        val screen = open(next(main))
        assertTrue(screen is CurrentOrderDeliveryActivity)
        assertEquals(3, screen.findViewById<RecyclerView>(R.id.rvRoutePoints).adapter!!.itemCount)
        // Each route point shown in its own row, the pickup first.
        val addresses = listOf("Khreshchatyk St, 22", "Velyka Vasylkivska St, 100", "Antonovycha St, 176")
        assertEquals(addresses, StandInStart.rows(screen.findViewById(R.id.rvRoutePoints)).map { row -> addresses.firstOrNull { a -> row.any { a in it } } })
        // The order's state in words, its number and its price.
        StandInStart.shows(screen, screen.getString(R.string.common_accepted), "d-5001", "212.50 \u20b4")
        val action = screen.findViewById<Button>(R.id.btnAction)
        fun press() = action.performClick()

        step(screen, "arrived", ::status) { press() }
        StandInStart.shows(screen, screen.getString(R.string.status_title_arrived))
        step(screen, "running", ::status) { press() }
        // Under way, the first parcel's buyout.
        StandInStart.shows(screen, screen.getString(R.string.base_order_status_in_progress), "Buyout: 150 \u20b4")
        StandInStart.locate(50.4236, 30.5158)
        step(screen, "arrived", { point(0) }) { press() }
        step(screen, "delivered", { point(0) }) { press() }
        step(screen, "arrived", { point(1) }) { press() }
        // The second parcel goes against its recipient's code, typed on the drop-off code screen: a wrong one first.
        press()
        val codeScreen = open(next(screen))
        assertTrue(codeScreen is DradeLiaActivity)
        // The code's four boxes side by side within the screen, each as high as the 24sp digit typed in it.
        fun SemanticsNode.all(): Sequence<SemanticsNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }
        val boxes = StandInStart.composeRoots(codeScreen.window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .filter { SemanticsActions.SetText in it.config }.map { it.boundsInRoot }.sortedBy { it.left }.toList()
        val digit = 24 * codeScreen.resources.displayMetrics.scaledDensity
        assertTrue("$boxes on a screen ${codeScreen.window.decorView.width}px wide", boxes.size == 4 && boxes.zipWithNext().all { (a, b) -> b.left >= a.right } &&
            boxes.all { it.left >= 0 && it.right <= codeScreen.window.decorView.width && it.height >= digit })
        val codes: DradeLiaViewModel = codeScreen.injected("viewModel")
        codes.sendConfirmationCode("1111")
        waitUntil { codes.state.value?.type == ScreenType.INVALID_CODE }
        assertEquals(ScreenType.INVALID_CODE, codes.state.value!!.type)
        assertEquals("arrived", point(1))
        // The driver reports the issue: a ticket on the order reaches the stand-in and its screen opens.
        click(codeScreen, codeScreen.getString(R.string.delivery_issue_action))
        click(codeScreen, codeScreen.getString(R.string.report_problem_confirm))
        assertTrue(open(next(codeScreen)) is DeliveryIssueTicketReceivedActivity)
        assertEquals("d-5001", standIn.section("records").getAsJsonArray("tickets").last().asJsonObject["orderId"].asString)
        // Then the recipient gives the right code, on the code screen the action opens again.
        press()
        val again = open(next(screen))
        val codes2: DradeLiaViewModel = again.injected("viewModel")
        codes2.sendConfirmationCode("4821")
        waitUntil { point(1) == "delivered" }
        assertEquals("delivered", point(1))
        again.finish()
        // Back on the order screen, as when the code screen closes: it reloads the order.
        val shown = texts(screen)
        android.app.Instrumentation().callActivityOnRestart(screen)
        waitUntil { texts(screen) != shown }
        press()
        assertTrue(waitUntil { screen.isFinishing })
        assertNull(standIn.section("delivery").getAsJsonObject("orders")["d-5001"])
    }

    @Test
    fun theOrdersContactsTrackingNumbersAndItsDropOffsCommentsOpenFromItsScreen() {
        val (screen, contacts) = contactsOf("d-5001")
        assertTrue(contacts is ContactActivity)
        StandInStart.shows(contacts, "Sender: Kvitka Flowers", "Iryna, Velyka Vasylkivska St, 100", "Oleh, Antonovycha St, 176")
        screen.findViewById<View>(R.id.btnTrackingNumbers).performClick()
        val numbers = open(next(screen))
        assertTrue(numbers is TrackingNumbersActivity)
        StandInStart.shows(numbers, "KF-22817", "KF-22818")
        // Under way, the active point's row (the first drop-off) opens the comments of the points from it on; the list laid out, as drawing the screen does.
        val action = screen.findViewById<Button>(R.id.btnAction)
        step(screen, "arrived", ::status) { action.performClick() }
        step(screen, "running", ::status) { action.performClick() }
        val points = screen.findViewById<RecyclerView>(R.id.rvRoutePoints)
        points.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.AT_MOST))
        points.layout(0, 0, 720, points.measuredHeight)
        points.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val comments = open(next(screen))
        assertTrue(comments is QuataToActivity)
        StandInStart.shows(comments, "Call on arrival")
    }

    @Test
    fun aDropOffsCashlessPostPaymentOpensFromTheOrderAndClosesOncePaid() {
        // The first recipient pays for the parcel on its arrival, cashless, through the payment's QR code.
        val payment = JsonObject().apply {
            addProperty("merchant_id", "kf-merchant")
            addProperty("state", "waiting_for_payment")
            addProperty("payment_url", "https://pay.evrivel.test/kf-22817")
        }
        order().getAsJsonObject("route").getAsJsonObject("route_points").getAsJsonArray("dropoffs")[0].asJsonObject
            .getAsJsonObject("receiver").add("cashless_postpayment", payment)
        val main = StandInStart.logIn("+380501234567")
        Launcher.startCurrentOrderDeliveryActivity(main, "d-5001")
        val screen = open(next(main))
        val action = screen.findViewById<Button>(R.id.btnAction)
        step(screen, "arrived", ::status) { action.performClick() }
        step(screen, "running", ::status) { action.performClick() }
        StandInStart.locate(50.4236, 30.5158)
        step(screen, "arrived", { point(0) }) { action.performClick() }
        action.performClick()
        val postPayment = open(next(screen))
        assertTrue(postPayment is DeliveryCashlessPostPaymentActivity)
        val model: DeliveryPostPaymentViewModel = postPayment.injected("viewModel")
        waitUntil { model.screenState.value.cashlessPostPayment != null }
        assertEquals("https://pay.evrivel.test/kf-22817", model.screenState.value.cashlessPostPayment!!.paymentUrl)
        // Checked before the recipient pays, the screen stays; once paid, the check closes it.
        model.onEvent(PostPaymentAction.CheckStateClicked)
        assertFalse(waitUntil(3) { postPayment.isFinishing })
        payment.addProperty("state", "approved")
        model.onEvent(PostPaymentAction.CheckStateClicked)
        assertTrue(waitUntil { postPayment.isFinishing })
        // Back on the order screen, which reloads the order: the paid parcel is delivered.
        val presenter: CurrentOrderDeliveryPresenter = screen.injected("presenter")
        android.app.Instrumentation().callActivityOnRestart(screen)
        waitUntil { presenter.order.findFirstActivePoint()?.isPointDone() == true }
        step(screen, "delivered", { point(0) }) { action.performClick() }
    }

    @Test
    fun aReturningOrdersContactsSendTheDispatcherATicket() {
        // An order on its way back to its sender (d-5001's copy, its first parcel refused), for this test's run only.
        val returning = order().deepCopy().apply { addProperty("id", "d-5002"); addProperty("status", "returning") }
        point(returning, 0).addProperty("status", "returning")
        standIn.section("delivery").getAsJsonObject("orders").add("d-5002", returning)
        standIn.section("delivery").getAsJsonObject("carriers").add("d-5002", standIn.section("delivery").getAsJsonObject("carriers")["d-5001"])
        val contacts = contactsOf("d-5002").second
        assertTrue(contacts is ContactForReturnActivity)
        click(contacts, contacts.getString(R.string.contact_for_return_contact_with_support))
        StandInStart.shows(contacts, contacts.getString(R.string.delivery_message_success))
        val ticket = standIn.section("records").getAsJsonArray("tickets").last().asJsonObject
        assertEquals("d-5002", ticket["orderId"].asString)
    }

    @Test
    fun aRecipientsReturnRequestOpensTheOrderChangedScreen() {
        StandInStart.mapsModule()
        service = OnlineDriver.logIn().second
        // The first drop-off's recipient asks for the parcel back (37, return requested).
        changeDeliveryOrder(standIn, "d-5001", 4) { point(it, 0).addProperty("status", "return_requested") }
        val changed = open(started(DeliveryOrderChangedInfoActivity::class.java))
        StandInStart.shows(changed, "Velyka Vasylkivska St, 100", "Antonovycha St, 176")
    }

    /**
     * Delivery offers of the test's own (d-5001's copies d-5003 and d-5004 at prices of their own), pushed (31) to the
     * driver online and taken from their details: the first, taken while he holds no other order, opens accepted; the
     * second, taken while he holds the first, is listed among his orders as accepted. Each offer's details show its
     * pickup 1350 m away and its sender's 389 trips and 4.65 rating, before its accept and after it.
     */
    @Test
    fun aDeliveryOfferTakenIsTheDriversAcceptedOrder() {
        standIn.section("delivery").getAsJsonObject("carriers").remove("d-5001")
        val offers = standIn.state.getAsJsonArray("offers")
        val given = offers.deepCopy()
        fun offered(id: String, price: Double): JsonObject {
            standIn.section("delivery").getAsJsonObject("orders").add(id, order().deepCopy().apply {
                addProperty("id", id); addProperty("status", "processing"); getAsJsonObject("cost").addProperty("amount", price)
                getAsJsonObject("creator").apply { addProperty("rating", 4.65); add("order_statistics", JsonObject().apply { addProperty("completed", 389) }) }
            })
            return JsonObject().apply {
                addProperty("id", id); addProperty("driver", OnlineDriver.ID); addProperty("order_system_type", "delivery")
                addProperty("price", (price * 100).toLong()); addProperty("currency", "UAH"); addProperty("payment_type", 2); addProperty("conditions_version", 1)
                addProperty("to_pickup_meters", 1350)
                add("route", com.google.gson.JsonParser.parseString("[{\"address\": \"Khreshchatyk St, 22\", \"lat\": 50.4477, \"lng\": 30.5222, \"type\": \"pickup\"}," +
                    "{\"address\": \"Velyka Vasylkivska St, 100\", \"lat\": 50.4236, \"lng\": 30.5158, \"type\": \"dropoff\"}]"))
            }
        }
        fun accept(): Activity {
            val details = open(started(OrderDetailsActivity::class.java))
            waitUntil { "Khreshchatyk St, 22" in texts(details) }
            // Its pickup's distance and its sender's trips and rating, before the accept and after it.
            val header = ua.com.evrivel.uklondriver.MoneyScreens.binding<app.binding.ArrivalTimeBinding>(details)
            fun shown() = listOf(header.panelBinding.tvDistanceToClient, header.sheetBinding.priceText, header.sheetBinding.feeText).map { it.text.toString() }
            waitUntil { shown() == listOf("1350 m", "Trips 389", "4.65") }
            assertEquals(listOf("1350 m", "Trips 389", "4.65"), shown())
            // Above the accept panel, whose minute buttons lie side by side, each whole on the screen.
            val times = (0 until header.arrivalTimePanel.childCount).map { header.arrivalTimePanel.getChildAt(it) }.flatMap { (it as ViewGroup).run { (0 until childCount).map(::getChildAt) } }
            assertEquals(listOf(true, true, 5), listOf(StandInStart.box(header.sheetBinding.feeText).bottom <= StandInStart.box(header.panelView).top,
                times.all { StandInStart.box(it).let { b -> b.left >= 0 && b.right <= details.window.decorView.width && b.top == StandInStart.box(times[0]).top } }, times.size))
            StandInStart.touch(details.findViewById(2131296471)) // ArrivalTimeBinding's accept button
            return open(next(details)).also { assertEquals(listOf("1350 m", "Trips 389", "4.65"), shown()) }
        }
        try {
            offers.run { removeAll { true }; add(offered("d-5003", 240.0)) }
            val main = OnlineDriver.logIn().also { service = it.second }.first
            waitUntil { OnlineDriver.ID in standIn.tcp.connected }
            StandInStart.locate(50.45, 30.52)
            StandInStart.touch(main.findViewById<ViewGroup>(R.id.driverStateSwitch).getChildAt(0))
            val alone = accept()
            assertTrue(alone is CurrentOrderDeliveryActivity)
            StandInStart.shows(alone, alone.getString(R.string.common_accepted), "d-5003", "240 \u20b4")
            offers.add(offered("d-5004", 97.0))
            standIn.tcp.push(OnlineDriver.ID, 31, backend.tcp.offer(offers.last().asJsonObject))
            val list = accept()
            assertTrue(list is OrdersActivity)
            val orders = ua.com.evrivel.uklondriver.RecordsScreens.views(list).filterIsInstance<RecyclerView>().first { it.adapter is OrdersAdapter }
            waitUntil { orders.adapter!!.itemCount == 2 }
            // Each listed with its state and its price.
            val accepted = list.getString(R.string.common_accepted)
            assertEquals(listOf(listOf(accepted, "240 UAH"), listOf(accepted, "97 UAH")), StandInStart.rows(orders).map { listOf(it.first(), it.last()) })
        } finally {
            standIn.state.add("offers", given)
            standIn.section("tcp").getAsJsonObject("driver_status")?.remove(OnlineDriver.ID)
        }
    }

    /** The delivery and records sections as each test found them, put back after it: the first runs d-5001 to its end and sends a ticket. */
    private val saved = listOf("delivery", "records").associateWith { standIn.section(it).deepCopy() }

    private var service: NetService? = null

    override fun closeScreens() = StandInStart.closeAndPutBack(service, saved)

    @Suppress("UNCHECKED_CAST")
    /** The driver logged in, the delivery order's screen and the contacts screen that its contacts button opens. */
    private fun contactsOf(orderId: String): Pair<Activity, Activity> {
        val main = StandInStart.logIn("+380501234567")
        Launcher.startCurrentOrderDeliveryActivity(main, orderId)
        val screen = open(next(main))
        screen.findViewById<View>(R.id.btnContacts).performClick()
        return screen to open(next(screen))
    }

    private fun <T> Any.injected(name: String): T = javaClass.getDeclaredField("$name\$delegate").let { it.isAccessible = true; (it.get(this) as Lazy<T>).value }
}
