package ua.com.evrivel.uklondriver.features.currentorder

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.RecyclerView
import app.binding.ToolbarImageBinding
import app.session.OnlineDriver
import com.google.gson.JsonObject
import app.methodselection.FastSearchSettingsBottomSheet
import app.settings.navigation.NavigatorBottomSheet
import backend.ride.driverNearbyAsksHelp
import backend.ride.riderAsksChange
import backend.ride.riderCancels
import backend.ride.riderWrites
import backend.tcp.tcp
import navigation.AppNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StartTest
import ua.com.evrivel.uklondriver.features.ether.details.OrderDetailsActivity
import ua.com.evrivel.uklondriver.features.orders.changes.ChangeOrderRequestActivity
import ua.com.evrivel.uklondriver.features.sos.SosInfoActivity
import ua.com.evrivel.uklondriver.service.NetService
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView
import ui.techsupport.TechSupportBottomSheet

/** The current ride against the back-end stand-in: the driver logs in (its NetService running), then the taken order's screen opens as the app opens it (AppNavigator). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [StartTest.Keyguard::class])
class CurrentRideTest : StandInStart.TestBase() {

    private val standIn get() = StandInStart.standIn
    private val ride get() = standIn.section("ride")
    private fun order() = ride.getAsJsonObject("orders").getAsJsonObject("o-1")
    private fun fastSearch() = standIn.section("main").getAsJsonObject("filters").getAsJsonObject("fast_search_filter")

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Drags the screen's swipe action across, as the driver does, and waits for the order ([current], o-1 unless given) to reach [status]. */
    private fun swipe(activity: Activity, status: String, current: () -> JsonObject = { order() }) {
        val view = activity.findViewById<View>(R.id.n_7f090513)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to view.width * 0.5f, MotionEvent.ACTION_MOVE to view.width * 0.9f, MotionEvent.ACTION_UP to view.width * 0.9f)
            .forEach { (action, x) -> view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, view.height / 2f, 0)) }
        waitUntil { current()["status"].asString == status }
        StandInStart.idle(1.0)
    }

    /** The screen's actions sheet (its actions button), as the driver opens it. */
    private fun actions(screen: Activity): View {
        screen.findViewById<View>(R.id.confirmButton).performClick()
        StandInStart.idle(1.0)
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    private var service: NetService? = null

    /** The driver logs in; the NetService the login starts routes the server's packets to the screens. */
    private fun logIn() {
        service = OnlineDriver.logIn().second
        waitUntil { OnlineDriver.ID in standIn.tcp.connected }
    }

    /** The driver's active orders at the stand-in (GET all-system-active-orders), where the taken order is listed. */
    private val activeOrders get() = standIn.section("session").getAsJsonArray("active_orders")

    /** The service stops with its connection, the order leaves the driver's active orders, the chain of orders is off again, and the next test logs in again from a fresh install. */
    override fun closeScreens() {
        super.closeScreens()
        activeOrders.removeAll { it.asJsonObject["ride_hailing_order"]?.asJsonObject?.get("id")?.asString == "o-1" }
        service?.onDestroy()
        fastSearch().addProperty("is_enabled", false)
        StandInStart.freshInstall()
    }

    /** Each test takes the stand-in's order o-1 as it was taken: accepted, at its price, among the driver's active orders. */
    @Before
    fun takeTheOrder() {
        activeOrders.add(JsonObject().apply {
            addProperty("order_system_type", "ride_hailing")
            add("ride_hailing_order", order())
        })
        order().addProperty("status", "accepted")
        order().getAsJsonObject("cost").addProperty("amount", 185.5)
        order().getAsJsonArray("order_items").forEach { it.asJsonObject.addProperty("status", "accepted") }
    }

    @Test
    fun theTakenOrderShowsAndTheSwipesRunItToTheRating() {
        logIn()
        val screen = StandInStart.open(screenIntent()) as AppCompatActivity

        val shown = StandInStart.texts(screen).joinToString("|")
        assertTrue(shown, "185.50" in shown && "Khreshchatyk St" in shown && "4.9" in shown)
        // The price line: the ride's cost and its currency.
        assertTrue(shown, String.format(screen.getString(R.string.order_cost_format), "185.50", "\u20b4") in StandInStart.texts(screen))
        // The ride's details one under another: the passenger, the product, the route.
        StandInStart.underEachOther(screen.window.decorView, "Olena", "Product standard", "Khreshchatyk St, 22", "Peremohy Ave, 37")

        // The pickup point opens the navigator sheet; Google Maps (installed) chosen there opens on the pickup's coordinates.
        shadowOf(screen.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.maps" })
        screen.findViewById<RecyclerView>(R.id.optionsList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StandInStart.idle(1.0)
        val navigators = screen.supportFragmentManager.fragments.filterIsInstance<NavigatorBottomSheet>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        (0 until navigators.childCount).map { navigators.getChildAt(it) }.single { screen.getString(R.string.google_maps) in texts(it) }
            .findViewsOfType(TripleModuleCellView::class.java).single().compoundRoot.performClick()
        val navigation = StandInStart.next(screen)
        assertEquals("com.google.android.apps.maps" to "geo:50.4477,30.5225?q=50.4477,30.5225", navigation.`package` to navigation.data.toString())

        swipe(screen, "arrived")
        swipe(screen, "running")

        // While running, the actions' support opens the tech-support sheet; its first cell dials the stand-in's dispatch phone.
        // The support action shows once the app holds the ride as running: it reloads the order after the stand-in's answer.
        lateinit var supportAction: View
        waitUntil { actions(screen).findViewById<View>(R.id.label_dialog_call).also { supportAction = it }.visibility == View.VISIBLE }
        assertEquals(screen.getString(R.string.support), (supportAction as TextView).text.toString())
        supportAction.performClick()
        StandInStart.idle(1.0)
        val support = screen.supportFragmentManager.fragments.filterIsInstance<TechSupportBottomSheet>().single()
        support.requireView().findViewById<TripleModuleCellView>(R.id.sheetFirstCell).compoundRoot.performClick()
        val dial = StandInStart.next(screen)
        assertEquals(Intent.ACTION_DIAL to "tel:+380442000000", dial.action to dial.data.toString())

        // The ride runs until the driver finishes it: the running state's navigation to the chosen point ends nothing.
        assertEquals("running", order()["status"].asString)
        swipe(screen, "completed")
        // The finished ride's rating screen, with the ride's price; four stars are sent for the ride's order item.
        val rating = StandInStart.open(StandInStart.next(screen))
        assertTrue(StandInStart.texts(rating).toString(), rating is RatingActivity && StandInStart.texts(rating).any { "185.50" in it })
        val binding = ToolbarImageBinding.bind(rating.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The ride is paid in cash: the header says so, with the sum received.
        val received = String.format(rating.getString(R.string.navigation_rating_header_received_sum), rating.getString(R.string.navigation_rating_header_cash), "185.50", "\u20b4")
        StandInStart.waitUntil { binding.headerBinding.nameText.text.toString() == received }
        assertEquals(received, binding.headerBinding.nameText.text.toString())
        binding.headerBinding.ratingView.rating = 4f
        binding.imageView.performClick()
        waitUntil { ride.getAsJsonArray("feedbacks")?.any { it.asJsonObject["order_uid"]?.asString == "oi-1" && it.asJsonObject["rating"]?.asInt == 4 } == true }
        // The rated ride is released and the main screen opens again (reset to it: the driver still carries data.json's delivery order d-5001).
        assertTrue(StandInStart.next(rating).component!!.className.endsWith(".main.MainActivity"))
    }

    @Test
    fun theRunningChainOfOrdersOpensItsSettingsAndStopsFromTheRide() {
        fastSearch().addProperty("is_enabled", true)
        logIn()
        val screen = StandInStart.open(screenIntent()) as AppCompatActivity
        // The running chain's animated button opens its actions sheet.
        val chainButton = screen.findViewById<View>(R.id.animation)
        fun chainActions(): View {
            waitUntil { chainButton.isShown }
            chainButton.performClick()
            StandInStart.idle(1.0)
            return screen.supportFragmentManager.fragments.single { it.javaClass.simpleName == "ChainActionsBottomSheet" }.requireView()
        }
        // Its edit action opens the chain's settings; its stop action stops the chain at the stand-in.
        chainActions().findViewById<View>(R.id.n_7f0905f9).performClick()
        waitUntil { screen.supportFragmentManager.fragments.any { it is FastSearchSettingsBottomSheet } }
        chainActions().findViewById<View>(R.id.n_7f090663).performClick()
        waitUntil { !fastSearch()["is_enabled"].asBoolean }
    }

    @Test
    fun theRideIsCancelledWithAReasonAfterItsConfirmation() {
        logIn()
        val screen = StandInStart.open(screenIntent())
        assertEquals("Actions", screen.findViewById<TextView>(R.id.confirmButton).text.toString())
        // The sheet's actions, each labelled with what it does, one under another: the navigator, the cancel, the cancel for the idle time.
        val sheet = actions(screen)
        StandInStart.underEachOther(sheet, screen.getString(R.string.navigatorLabel), screen.getString(R.string.cancel_order), screen.getString(R.string.dialog_title_cancel_order_by_idle))
        sheet.findViewById<View>(R.id.label_dialog_cancel_order).performClick()
        val reasons = StandInStart.open(StandInStart.next(screen))
        val reasonTexts = StandInStart.texts(reasons)
        assertTrue(reasonTexts.toString(), reasons.getString(R.string.item_order_cancel_reason_rider_absence) in reasonTexts &&
            reasons.getString(R.string.item_order_cancel_reason_traffic_jam) in reasonTexts)
        StandInStart.click(reasons, reasons.getString(R.string.item_order_cancel_reason_rider_absence))
        // The cancel's results (cancel-result) ask for a confirmation; confirmed, the order is cancelled with the reason.
        waitUntil { reasons.getString(R.string.confirm) in StandInStart.texts(reasons) }
        StandInStart.click(reasons, reasons.getString(R.string.confirm))
        waitUntil { order()["status"].asString == "canceled" }
        assertEquals("rider_absence", order()["cancel_reason"].asString)
    }

    /** With screen capture restricted (the debug menu's switch), the ride's screen blocks screenshots of its window. */
    @Test
    fun theRideBlocksScreenCaptureWhileItIsRestricted() {
        logIn()
        assertEquals(FLAG_SECURE, StandInStart.secureFlagWhileCaptureRestricted { StandInStart.open(screenIntent()).also { StandInStart.idle(1.0) } })
    }

    @Test
    fun theRiderCancellingClosesTheRide() {
        logIn()
        val screen = StandInStart.open(screenIntent())
        riderCancels(standIn, "o-1")
        waitUntil { screen.isFinishing }
    }

    /** The ride o-1 on screen and its rider's change request to [cost] opened over it, as the app opens it: the request's id and its screen. */
    private fun changeRequestOverTheRide(cost: Double): Pair<String, Activity> {
        logIn()
        StandInStart.open(screenIntent())
        val requestId = riderAsksChange(standIn, "o-1", cost)
        return requestId to StandInStart.open(StandInStart.started(ChangeOrderRequestActivity::class.java))
    }

    @Test
    fun theRidersChangeRequestOpensOverTheRideAndIsAccepted() {
        val (requestId, change) = changeRequestOverTheRide(210.0)
        assertEquals(requestId, change.intent.getStringExtra("extra_request_id"))
        // The old price (struck through) beside the new one.
        waitUntil { StandInStart.texts(change).let { shown -> shown.any { "185.5" in it } && shown.any { "210" in it } } }
        // The accept (above) and the refuse (under it) labelled, on the screen.
        val accept = change.findViewById<TextView>(R.id.status_text)
        StandInStart.underEachOther(change.window.decorView, change.getString(R.string.change_request_accept), change.getString(R.string.reject))
        val refuse = change.findViewById<View>(R.id.actionButton)
        assertTrue("${refuse.bottom} in ${change.window.decorView.height}", StandInStart.box(refuse).bottom <= change.window.decorView.height)
        accept.performClick()
        waitUntil { order()["cost"].asJsonObject["amount"].asDouble == 210.0 }
        // The accepted change opens the ride again in place of the one under it: its price line reads the new cost.
        val reopened = StandInStart.next(change)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, reopened.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val changed = StandInStart.open(reopened)
        val price = String.format(changed.getString(R.string.order_cost_format), "210", "\u20b4")
        waitUntil { price in StandInStart.texts(changed) }
    }

    /** The change request's countdown (seconds) goes on from where it was when its screen is recreated, as on turning the device. */
    @Test
    fun theChangeRequestsCountdownGoesOnWhenItsScreenIsRecreated() {
        val (_, change) = changeRequestOverTheRide(210.0)
        val before = change.findViewById<TextView>(R.id.hint_text).text.toString()
        val again = StandInStart.opened.last().recreate().get()
        StandInStart.idle(1.0)
        val after = again.findViewById<TextView>(R.id.hint_text).text.toString()
        assertTrue("$before, then $after; finishing: ${again.isFinishing}", !again.isFinishing && after.toLong() in 1..before.toLong())
    }

    /** The rider's change request lists the ride's route: its pickup and drop-off addresses. */
    @Test
    fun theRidersChangeRequestListsTheRidesRoute() {
        val (_, change) = changeRequestOverTheRide(210.0)
        waitUntil { StandInStart.texts(change).let { shown -> shown.any { "Khreshchatyk St" in it } && shown.any { "Peremohy Ave" in it } } }
    }

    /** The rider's change request refused; its confirmation shows its title and buttons, no check box; confirmed, the stand-in's request is rejected and the price stays. */
    @Test
    fun theRidersChangeRequestIsRefusedFromItsConfirmation() {
        val (requestId, change) = changeRequestOverTheRide(240.0)
        waitUntil { StandInStart.texts(change).any { "240" in it } }
        change.findViewById<View>(R.id.actionButton).performClick()
        StandInStart.idle(1.0)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertFalse(dialog.findViewById<View>(R.id.checkBox).isShown)
        val refuse = change.getString(R.string.what_changes)
        StandInStart.onScreen(dialog, change.getString(R.string.change_conditions_title), refuse, change.getString(R.string.no_changes))
        ArrayList<View>().also { dialog.findViewsWithText(it, refuse, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        val request = ride.getAsJsonArray("change_requests").map { it.asJsonObject }.single { it["request_id"].asString == requestId }
        waitUntil { request["status"].asString == "rejected" }
        assertEquals(185.5, order()["cost"].asJsonObject["amount"].asDouble, 0.001)
    }

    @Test
    fun aNearbyDriversSosOpensOverTheRideWithThatDriversData() {
        logIn()
        StandInStart.open(screenIntent())
        // The SOS map's marker images.
        StandInStart.mapsModule()
        driverNearbyAsksHelp(standIn)
        val sos = StandInStart.open(StandInStart.started(SosInfoActivity::class.java))
        // The driver who asks, the phone to call and the car (data.json's ride.sos_nearby).
        waitUntil { StandInStart.texts(sos).containsAll(listOf("Petro", "+380671234567")) }
        assertTrue(StandInStart.texts(sos).toString(), StandInStart.texts(sos).any { "AA1234BB" in it && "Skoda Octavia" in it })
        // The call button beside the phone dials that driver.
        clickBeside(sos, "+380671234567")
        val call = StandInStart.next(sos)
        assertEquals(Intent.ACTION_DIAL to "tel:+380671234567", call.action to call.data.toString())
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theContactButtonOpensTheChatThatShowsTheMessagesAndSendsOne() {
        logIn()
        val screen = StandInStart.open(screenIntent()) as CurrentOrderActivity
        // The ride's contact button opens the chat with its rider (the order's and the rider's ids).
        assertEquals("Chat", screen.findViewById<TextView>(R.id.cancelButton).text.toString())
        screen.findViewById<View>(R.id.cancelButton).performClick()
        val chat = StandInStart.open(StandInStart.next(screen))
        waitUntil { "I'm at the entrance" in texts(chat.window.decorView) }

        val input = chat.window.decorView.findViewsOfType(com.stfalcon.chatkit.messages.MessageInput::class.java).single()
        input.inputEditText.setText("On my way")
        input.button.performClick()
        val messages = ride.getAsJsonObject("chats").getAsJsonObject("o-1/r-1").getAsJsonArray("messages")
        waitUntil { messages.last().asJsonObject["content"].asJsonObject["plain_text"].asJsonObject["message"].asString == "On my way" }
        // Both messages shown, each in its own row, the newest under the other, above the message input.
        val list = chat.window.decorView.findViewsOfType(com.stfalcon.chatkit.messages.MessagesList::class.java).single()
        waitUntil { "On my way" in texts(list) }
        assertEquals(listOf("I'm at the entrance", "On my way"), StandInStart.rows(list).map { it.first() })
        assertTrue("the input under the list", input.isShown && input.height > 0 && input.top >= list.bottom)
        // The rider writes (83): the unread count shows on the current order.
        riderWrites(standIn, "o-1", "r-1", "Where are you?")
        waitUntil { screen.findViewById<TextView>(R.id.cancelButton).text.toString() == "1" }
        // The rider's message, body and time, on its bubble: the bubble's colour (drawn most within it) at each text's corners, read >= 4.5:1.
        waitUntil { "Where are you?" in texts(list) }
        val body = list.findViewsOfType(TextView::class.java).single { it.text.toString() == "Where are you?" }
        val bubble = body.parent as View
        val drawn = android.graphics.Bitmap.createBitmap(chat.window.decorView.width, chat.window.decorView.height, android.graphics.Bitmap.Config.ARGB_8888).also { chat.window.decorView.draw(android.graphics.Canvas(it)) }
        val fill = StandInStart.box(bubble).let { b -> (b.left until b.right).flatMap { x -> (b.top until b.bottom).map { y -> drawn.getPixel(x, y) } } }.groupingBy { it }.eachCount().maxBy { it.value }.key
        listOf(body, bubble.findViewById<TextView>(R.id.time)).forEach { text ->
            val b = StandInStart.box(text)
            assertEquals("${text.text}'s corners", List(4) { "#%08X".format(fill) }, listOf(b.left to b.top, b.right - 1 to b.top, b.left to b.bottom - 1, b.right - 1 to b.bottom - 1).map { (x, y) -> "#%08X".format(drawn.getPixel(x, y)) })
            androidx.core.graphics.ColorUtils.calculateContrast(text.currentTextColor, fill).let { assertTrue("${text.text}: $it", it >= 4.5) }
        }
    }

    /**
     * data.json's offer, pushed (31) once the driver goes online and taken from its details screen, run to its rating: the
     * order made from it carries its cash payment, which the rating screen shows.
     */
    @Test
    fun anOfferTakenRunsToItsRatingWithItsPayment() {
        // No other active order (o-1, data.json's delivery order d-5001): the taken offer's ride opens.
        activeOrders.removeAll { it.asJsonObject["ride_hailing_order"]?.asJsonObject?.get("id")?.asString == "o-1" }
        val offers = standIn.state.getAsJsonArray("offers").deepCopy()
        standIn.section("delivery").getAsJsonObject("carriers").remove("d-5001")
        try {
            val main = OnlineDriver.logIn().also { service = it.second }.first
            waitUntil { OnlineDriver.ID in standIn.tcp.connected }
            main.findViewById<ViewGroup>(R.id.driverStateSwitch).getChildAt(0).performClick()
            val details = StandInStart.open(StandInStart.started(OrderDetailsActivity::class.java))
            waitUntil { "Khreshchatyk St, 22" in StandInStart.texts(details) }
            details.findViewById<View>(2131296471).performClick() // ArrivalTimeBinding's accept button
            val screen = StandInStart.open(StandInStart.started(CurrentOrderActivity::class.java))
            val taken = { ride.getAsJsonObject("orders").getAsJsonObject("offer-7301") }
            listOf("arrived", "running", "completed").forEach { swipe(screen, it, taken) }

            val rating = StandInStart.open(StandInStart.next(screen))
            val header = ToolbarImageBinding.bind(rating.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).headerBinding
            waitUntil { header.dateText.text.toString() == rating.getString(R.string.rating_price_secondary_title) }
            assertEquals(rating.getString(R.string.rating_price_secondary_info), header.priceInfoText.text.toString())
        } finally {
            ride.getAsJsonObject("orders").remove("offer-7301")
            standIn.state.add("offers", offers)
            standIn.section("delivery").getAsJsonObject("carriers").addProperty("d-5001", OnlineDriver.ID)
            standIn.section("tcp").getAsJsonObject("driver_status")?.remove(OnlineDriver.ID)
        }
    }

    private fun screenIntent(): Intent {
        AppNavigator.startCurrentOrderActivity(RuntimeEnvironment.getApplication(), "o-1")
        return StandInStart.started(CurrentOrderActivity::class.java)
    }

    /** [StandInStart.waitUntil], failing with the stand-in's log when [done] doesn't come. */
    private fun waitUntil(done: () -> Boolean) =
        assertTrue("not reached; the stand-in answered: ${standIn.http.log}", StandInStart.waitUntil(done = done))

    /** Clicks the first clickable Compose element after the one that shows [text] (a row's button beside its text). */
    private fun clickBeside(activity: Activity, text: String) {
        fun SemanticsNode.all(): Sequence<SemanticsNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }
        val node = activity.window.decorView.findViewsOfType(View::class.java).filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .first { text in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() }
        val siblings = node.parent!!.children
        siblings.drop(siblings.indexOfFirst { it.id == node.id } + 1).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun <T : View> View.findViewsOfType(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViewsOfType(type) } } ?: emptyList())

}
