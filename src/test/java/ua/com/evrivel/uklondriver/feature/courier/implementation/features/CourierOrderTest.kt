package ua.com.evrivel.uklondriver.feature.courier.implementation.features

import android.app.Activity
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.navigation4.NavigationApp
import app.settings.SettingsStore
import app.courier.navigation.CourierNavigator
import backend.delivery.changeDeliveryOrder
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import navigation.NavigationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.click
import ua.com.evrivel.uklondriver.StandInStart.next
import ua.com.evrivel.uklondriver.StandInStart.open
import ua.com.evrivel.uklondriver.StandInStart.started
import ua.com.evrivel.uklondriver.StartTest
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.StandInStart.step
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.CurrentCourierOrderActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.change.CourierOrderChangedInfoActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.contact.CourierContactActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.contact.returning.CourierContactForReturnActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia.CourierDradeLiaActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia.CourierDradeLiaViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.quatato.CourierQuataToActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.issue.FenriTroTicketReceivedActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.rating.CourierRatingActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.trackingnumbers.CourierTrackingNumbersActivity
import ua.com.evrivel.uklondriver.service.NetService

/** A courier's order c-7002 run on the current-order screen, swipe by swipe, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
// The order-changed screen shows over the lock screen (StartTest.Keyguard takes its null dismiss callback, as Android does).
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [StartTest.Keyguard::class])
class CourierOrderTest : StandInStart.TestBase() {
    private fun order() = standIn.section("delivery").getAsJsonObject("orders").getAsJsonObject("c-7002")
    private fun status() = order()["status"].asString
    private fun point() = order().getAsJsonObject("route").getAsJsonObject("route_points")
        .getAsJsonArray("dropoffs")[0].asJsonObject.getAsJsonObject("route_point")["status"].asString

    /** A swipe across the screen's action bar, as the courier's finger makes it. */
    private fun swipe(screen: Activity) {
        val bar = screen.findViewById<View>(R.id.swipeLayout)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to bar.width * 0.9f, MotionEvent.ACTION_UP to bar.width * 0.9f).forEach { (action, x) ->
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, bar.height / 2f, 0))
        }
    }

    @Test
    fun courierDeliversTheOrderAndRatesIt() {
        // A cashless order of 158 UAH.
        order().getAsJsonObject("cost").addProperty("amount", 158.0)
        // Connected, the courier's app also gets each new state of the order over TCP (packet 42).
        val main = OnlineCourier.logIn().also { service = it.second }.first
        // The offer, the orders list and the background subscriber open a courier's order this way.
        CourierNavigator.openCurrentOrder(main, "c-7002")
        val screen = open(next(main))
        assertTrue(screen is CurrentCourierOrderActivity)
        // The pickup and the drop-off, each shown in its own row.
        val addresses = listOf("Sahaidachnoho St, 10", "Yaroslaviv Val St, 14")
        assertEquals(addresses, StandInStart.rows(screen.findViewById(R.id.list)).map { row -> addresses.firstOrNull { a -> row.any { a in it } } })
        step(screen, "arrived", ::status) { swipe(screen) }
        step(screen, "running", ::status) { swipe(screen) }
        step(screen, "arrived", ::point) { swipe(screen) }
        step(screen, "delivered", ::point) { swipe(screen) }
        swipe(screen)
        val rating = next(screen)
        assertNull(standIn.section("delivery").getAsJsonObject("orders")["c-7002"])
        // The completion's answer and its pushed state (packet 42) open the rating once.
        assertFalse(StandInStart.waitUntil(3) { shadowOf(screen).nextStartedActivity != null })
        val rate = open(rating)
        assertTrue(rate is CourierRatingActivity)
        // Its payment badge, title and price, whole.
        val card = listOf(rate.getString(R.string.paymentType_card), rate.getString(R.string.ratingCardTitle), "158 ₴")
        assertTrue(StandInStart.texts(rate).toString(), StandInStart.waitUntil { StandInStart.texts(rate).containsAll(card) })
        // Four of its stars, then done: the rating reaches the stand-in for the order.
        var star = 0
        StandInStart.node(rate, "the fourth star") { SemanticsActions.OnClick in it.config && SemanticsProperties.ContentDescription in it.config && ++star == 4 }
            .config[SemanticsActions.OnClick].action!!.invoke()
        StandInStart.node(rate, "the done button") { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(StandInStart.waitUntil { standIn.section("ride").getAsJsonArray("feedbacks")?.any { it.asJsonObject["order_uid"].asString == "c-7002" && it.asJsonObject["rating"].asInt == 4 } == true })
    }

    @Test
    fun theOrdersContactsAndTrackingNumbersOpenAndItIsCancelledForAReason() {
        val (screen, contacts) = contactsOf("c-7002")
        assertTrue(contacts is CourierContactActivity)
        StandInStart.shows(contacts, "Lviv Croissants")
        screen.findViewById<View>(R.id.tvDestination).performClick()
        val numbers = open(next(screen))
        assertTrue(numbers is CourierTrackingNumbersActivity)
        StandInStart.shows(numbers, "LC-5522")
        // The order's actions: its cancellation, for the reason the courier picks and confirms.
        screen.findViewById<View>(R.id.btnOrderActions).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fifthText).performClick()
        val cancel = open(next(screen))
        assertEquals("CourierOrderActionActivity", cancel.javaClass.simpleName)
        click(cancel, cancel.getString(R.string.sender_not_available))
        click(cancel, cancel.getString(R.string.confirmCancellationPositive))
        StandInStart.waitUntil { standIn.section("delivery").getAsJsonObject("orders")["c-7002"] == null }
        val archived = standIn.section("delivery").getAsJsonArray("archive").map { it.asJsonObject }.first { it["order_id"].asString == "c-7002" }
        assertEquals("canceled", archived["order_status"].asString)
    }

    @Test
    fun anOngoingOrdersContactPanelReadsContactsAndATouchOpensThem() {
        // An order of this test's own, from a sender of its own.
        ownOrder("c-7021", "accepted", "unspecified")
        val sender = JsonParser.parseString("""{"id": "shop-21", "name": "Podil Bakery", "phone": "+380445556677"}""")
        standIn.section("delivery").getAsJsonObject("orders").getAsJsonObject("c-7021").apply { add("creator", sender); add("sender", sender) }
        val main = StandInStart.logIn(OnlineCourier.PHONE)
        CourierNavigator.openCurrentOrder(main, "c-7021")
        val screen = open(next(main))
        // The panel is a row a finger reaches, and it names what it opens, readable on its own fill.
        val panel = screen.findViewById<android.view.ViewGroup>(R.id.contactPanel)
        assertTrue("${panel.width}x${panel.height}", panel.isShown && panel.width > 0 && panel.height > 0)
        val label = panel.getChildAt(0) as android.widget.TextView
        assertEquals(screen.getString(R.string.contactsTitle), label.text.toString())
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(label.currentTextColor, (panel.background as android.graphics.drawable.ColorDrawable).color) >= 4.5)
        StandInStart.touch(panel)
        // Touched, it opens the order's contacts: its sender, to call.
        val contacts = open(next(screen))
        assertTrue(contacts is CourierContactActivity)
        val shown = listOf(contacts.getString(R.string.senderTitle), "Podil Bakery", contacts.getString(R.string.contactTypeCall), contacts.getString(R.string.contactsTitle))
        assertEquals(shown, StandInStart.texts(contacts))
    }

    @Test
    fun anArrivedDropOffsCommentsOpenAndItsCodeScreenTakesTheCodeOrAReportedIssue() {
        // c-7002's parcel goes against its recipient's code, and the recipient left a comment.
        val receiver = order().getAsJsonObject("route").getAsJsonObject("route_points").getAsJsonArray("dropoffs")[0].asJsonObject.getAsJsonObject("receiver")
        receiver.addProperty("need_proof_of_delivery", true)
        receiver.getAsJsonObject("extra_parameters").addProperty("comment", "Ring the bell twice")
        val main = StandInStart.logIn(OnlineCourier.PHONE)
        CourierNavigator.openCurrentOrder(main, "c-7002")
        val screen = open(next(main))
        step(screen, "arrived", ::status) { swipe(screen) }
        step(screen, "running", ::status) { swipe(screen) }
        step(screen, "arrived", ::point) { swipe(screen) }
        // At the arrived drop-off its row opens its comments.
        screen.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.container).performClick()
        val comments = open(next(screen))
        assertTrue(comments is CourierQuataToActivity)
        StandInStart.shows(comments, "Ring the bell twice")
        // The swipe opens the drop-off's code screen: a wrong code is refused there, the point stays arrived.
        swipe(screen)
        val codes = open(next(screen))
        assertTrue(codes is CourierDradeLiaActivity)
        val model: CourierDradeLiaViewModel = codes.injected("viewModel")
        "1111".forEachIndexed { index, digit -> model.onDigitEntered(digit.toString(), index) }
        click(codes, codes.getString(R.string.courierDradeLiaConfirm))
        assertTrue(StandInStart.waitUntil { model.state.value.invalidCode })
        assertEquals("arrived", point())
        // The courier reports the issue instead: a ticket on the order reaches the stand-in and its screen opens.
        click(codes, codes.getString(R.string.courierDradeLiaReport))
        click(codes, codes.getString(R.string.confirm))
        assertTrue(open(next(codes)) is FenriTroTicketReceivedActivity)
        val ticket = standIn.section("records").getAsJsonArray("tickets").last().asJsonObject
        assertEquals("c-7002", ticket["orderId"].asString)
    }

    @Test
    fun theNavigateActionsSheetStoresTheNavigatorChosenAndOpensItOnThePoint() {
        // Google Maps is on the device; the stand-in's courier resources list it and Waze.
        val main = StandInStart.logIn(OnlineCourier.PHONE)
        shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = Navigator.GOOGLE_MAPS.packageName })
        CourierNavigator.openCurrentOrder(main, "c-7002")
        val screen = open(next(main)) as CurrentCourierOrderActivity
        screen.findViewById<View>(R.id.btnNavigation).performClick()
        StandInStart.idle(1.0)
        val sheet = screen.supportFragmentManager.fragments.single { it.javaClass.simpleName == "CourierNavigatorFragment" }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf(Navigator.GOOGLE_MAPS to true, Navigator.WAZE to false), (list.adapter as NavigationAdapter).currentList.map { it.navigator to it.isInstalled })
        list.findViewHolderForAdapterPosition(0)!!.itemView.allViews.filterIsInstance<TripleModuleCellView>().single().compoundRoot.performClick()
        // The choice is stored, and the courier's navigation to the order's pickup opens in it.
        val store = (screen.application as DIAware).di.direct.instance<SettingsStore>()
        assertTrue(StandInStart.waitUntil { runBlocking { store.getNavigationTarget() } == NavigationApp.GOOGLE_MAPS })
        val navigation = next(screen)
        assertEquals(Navigator.GOOGLE_MAPS.packageName to "geo:50.4621,30.5191?q=50.4621,30.5191", navigation.`package` to navigation.data.toString())
    }

    @Test
    fun aReturningOrdersContactsOfferTheReturnsOwn() {
        // An order on its way back to its sender (its parcel refused).
        ownOrder("c-7003", "returning", "returning")
        val contacts = contactsOf("c-7003").second
        assertTrue(contacts is CourierContactForReturnActivity)
        // The operator: the order's end as returned, for the reason the courier gives.
        click(contacts, contacts.getString(R.string.contactWithOperator))
        val end = open(next(contacts))
        assertEquals("CourierOrderActionActivity", end.javaClass.simpleName)
        // The reason the courier picks goes to the dispatcher as a ticket on the order, whose receipt the screen shows.
        click(end, end.getString(R.string.parcel_rejected_by_receiver))
        StandInStart.shows(end, end.getString(R.string.ticketReceivedTitle))
        val ticket = standIn.section("records").getAsJsonArray("tickets").last().asJsonObject
        assertEquals("c-7003" to "parcel_rejected_by_receiver", ticket["orderId"].asString to ticket["activityType"].asString)
    }

    @Test
    fun parcelNotDeliveredAtAnArrivedDropOffSendsTheReasonPicked() {
        ownOrder("c-7011", "running", "arrived")
        val main = StandInStart.logIn(OnlineCourier.PHONE)
        CourierNavigator.openCurrentOrder(main, "c-7011")
        val screen = open(next(main))
        screen.findViewById<View>(R.id.btnOrderActions).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.firstText).performClick()
        // The reasons a parcel goes back for, then their screen's title; the one picked reaches the stand-in as a ticket on the order.
        val reasons = open(next(screen))
        assertEquals(listOf(R.string.parcel_damaged_or_lost, R.string.vehicle_problems, R.string.receiver_not_available, R.string.parcel_rejected_by_receiver,
            R.string.receiver_refused_to_pay, R.string.courier_order_return_reason_title).map(reasons::getString), StandInStart.texts(reasons))
        click(reasons, reasons.getString(R.string.receiver_refused_to_pay))
        val tickets = standIn.section("records").getAsJsonArray("tickets")
        assertTrue(StandInStart.waitUntil { tickets.last().asJsonObject["orderId"].asString == "c-7011" })
        assertEquals("receiver_refused_to_pay", tickets.last().asJsonObject["activityType"].asString)
    }

    @Test
    fun aRecipientsReturnRequestOpensTheOrderChangedScreen() {
        StandInStart.mapsModule()
        service = OnlineCourier.logIn().second
        // c-7002's recipient asks for the parcel back (37, return requested).
        changeDeliveryOrder(standIn, "c-7002", 4) {
            it.getAsJsonObject("route").getAsJsonObject("route_points").getAsJsonArray("dropoffs")[0].asJsonObject
                .getAsJsonObject("route_point").addProperty("status", "return_requested")
        }
        val changed = open(started(CourierOrderChangedInfoActivity::class.java))
        StandInStart.shows(changed, "Yaroslaviv Val St, 14")
    }

    /** The delivery, records and ride sections as each test found them, put back after it: each test runs c-7002 to its end, two send a ticket, one a rating. */
    private val saved = listOf("delivery", "records", "ride").associateWith { standIn.section(it).deepCopy() }
    private var service: NetService? = null

    @Suppress("UNCHECKED_CAST")
    /** The courier logged in, the order's screen and the contacts screen that its contact panel opens. */
    private fun contactsOf(orderId: String): Pair<Activity, Activity> {
        val main = StandInStart.logIn(OnlineCourier.PHONE)
        CourierNavigator.openCurrentOrder(main, orderId)
        val screen = open(next(main))
        screen.findViewById<View>(R.id.contactPanel).performClick()
        return screen to open(next(screen))
    }

    /** c-7002's copy as [id], in [status], its drop-off in [pointStatus], for this test's run only. */
    private fun ownOrder(id: String, status: String, pointStatus: String) {
        val delivery = standIn.section("delivery")
        val copy = order().deepCopy().apply { addProperty("id", id); addProperty("status", status) }
        copy.getAsJsonObject("route").getAsJsonObject("route_points").getAsJsonArray("dropoffs")[0].asJsonObject
            .getAsJsonObject("route_point").addProperty("status", pointStatus)
        delivery.getAsJsonObject("orders").add(id, copy)
        delivery.getAsJsonObject("carriers").add(id, delivery.getAsJsonObject("carriers")["c-7002"])
    }

    private fun <T> Any.injected(name: String): T = javaClass.getDeclaredField("$name\$delegate").let { it.isAccessible = true; (it.get(this) as Lazy<T>).value }

    override fun closeScreens() = StandInStart.closeAndPutBack(service, saved)

    @Test
    fun eachOfTheOrdersActionsReadsAcrossTheSheetAndAnAccidentReportedBecomesATicket() {
        val main = StandInStart.logIn(OnlineCourier.PHONE)
        CourierNavigator.openCurrentOrder(main, "c-7002")
        val screen = open(next(main))
        /** The actions sheet opened: its items shown read [texts], each as wide as the sheet. */
        fun actions(vararg texts: Int): List<View> {
            screen.findViewById<View>(R.id.btnOrderActions).performClick()
            StandInStart.idle(1.0)
            val sheet = ShadowDialog.getLatestDialog()
            val items = (sheet.findViewById<View>(R.id.firstText).parent as android.view.ViewGroup).allViews.drop(1).filter { it.isShown }.toList()
            assertEquals(texts.map(screen::getString), items.map { (it as android.widget.TextView).text.toString() })
            assertTrue(items.all { it.width == sheet.window!!.decorView.width })
            return items
        }
        actions(R.string.cancel_order, R.string.support, R.string.report_accident)
        step(screen, "arrived", ::status) { swipe(screen) }
        step(screen, "running", ::status) { swipe(screen) }
        step(screen, "arrived", ::point) { swipe(screen) }
        actions(R.string.parcel_not_delivered, R.string.support, R.string.report_accident).last().performClick()
        StandInStart.idle(1.0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        val tickets = standIn.section("records").getAsJsonArray("tickets")
        assertTrue(StandInStart.waitUntil { tickets.last().asJsonObject["ticket_type"].asString == "accident" })
        assertEquals("c-7002", tickets.last().asJsonObject["orderId"].asString)
    }
}
