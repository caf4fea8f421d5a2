package ua.com.evrivel.uklondriver.features.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.session.OnlineDriver
import backend.main.riderWithdraws
import backend.tcp.Proto
import backend.tcp.tcp
import app.settings.SettingsStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StartTest
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.features.currentorder.CurrentOrderActivity
import ua.com.evrivel.uklondriver.features.ether.details.OrderDetailsActivity

/** The driver's main screen after the login, against the stand-in. */
// An offer's details show over the lock screen (StartTest.Keyguard takes its null dismiss callback, as Android does).
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.Keyguard::class])
class MainScreenTest : StandInStart.TestBase() {
    // The settings store and the stand-in live as long as the JVM: each test logs in from a fresh install, the
    // driver's state, the orders and the filters at the stand-in back to data.json's.
    override fun closeScreens() {
        super.closeScreens()
        StandInStart.freshInstall()
        standIn.section("tcp").getAsJsonObject("driver_status")?.remove(OnlineDriver.ID)
        standIn.section("main").getAsJsonArray("deferred_orders").forEach { it.asJsonObject.remove("reserved_by") }
        standIn.section("ride").getAsJsonObject("orders").remove("deferred-5102")
        standIn.section("ride").getAsJsonObject("orders").remove(offer["id"].asString)
        standIn.state.getAsJsonArray("offers").run { removeAll { it.asJsonObject["id"].asString != offer["id"].asString }; if (isEmpty) add(offer) }
        standIn.section("delivery").getAsJsonObject("carriers").addProperty("d-5001", OnlineDriver.ID)
        standIn.section("main").add("ether", ether)
        standIn.section("main").add("filters", filters)
    }

    /** data.json's broadcast orders, which a test withdraws, and filters, which tests save. */
    private val ether = standIn.section("main").getAsJsonArray("ether").deepCopy()
    private val filters = standIn.section("main").getAsJsonObject("filters").deepCopy()

    /** data.json's offer, which a test takes. */
    private val offer = standIn.state.getAsJsonArray("offers")[0].asJsonObject.deepCopy()

    @Test
    fun theDriverGoesOfflineAndOnlineFromTheMainScreen() {
        val main = StandInStart.logIn(OnlineDriver.PHONE)
        // The driver's first name from the stand-in's profile heads the screen.
        assertTrue(StandInStart.texts(main).contains("Taras"))
        // No Status button outside the demo (it stands only under the demo's first bubble).
        assertFalse(StandInStart.texts(main).toString(), "Status" in StandInStart.texts(main))
        // And his rating from it (4.92) on the menu's summary.
        assertEquals("4.92", main.findViewById<TextView>(R.id.ratingText).text.toString())
        val switch = main.findViewById<ViewGroup>(R.id.driverStateSwitch).getChildAt(0)

        assertEquals("idle", stateAtTheStandIn { switch.performClick() })
        assertEquals("advanced", stateAtTheStandIn { switch.performClick() })
        assertTrue(standIn.http.log.contains("PUT /api/v1/driver/status/advanced 200"))

        // The menu (the drawer): its header's tap target a touch target high (it was as high as the window), its first cells on the screen.
        main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawerLayout).openDrawer(androidx.core.view.GravityCompat.START, false)
        val menu = main.findViewById<View>(R.id.drawer)
        StandInStart.onScreen(menu, main.getString(R.string.drawer_wallet), main.getString(R.string.drawer_trips))
        assertEquals(48 * main.resources.displayMetrics.density, menu.findViewById<View>(R.id.profileView).height.toFloat())
    }

    /**
     * The menu reads. The stand-in's vehicle with a plate and the wallet with a balance of the test's own: the
     * header labelled, the wallet's amount and the car's plate in their rows, each a touch row, the titles and the plate readable on white.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theMenuShowsTheWalletAmountAndThePlate() {
        val saved = listOf("session", "wallets").associateWith { standIn.section(it).deepCopy() }
        try {
            standIn.section("session").getAsJsonObject("vehicle").addProperty("license_plate", "KA 0520 BC")
            standIn.section("wallets").getAsJsonObject("wallet-driver-1").getAsJsonObject("balance").addProperty("amount", 842.75)
            val main = StandInStart.logIn(OnlineDriver.PHONE)
            main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawerLayout).openDrawer(androidx.core.view.GravityCompat.START, false)
            val menu = main.findViewById<View>(R.id.drawer)
            val wallet = menu.findViewById<View>(R.id.walletCell)
            val car = menu.findViewById<View>(R.id.carCell)
            assertTrue(StandInStart.waitUntil { wallet.shows("842.75 UAH") && car.shows("KA 0520 BC") })
            // (The documents' badge under it shows only while the driver's tax number awaits its check.)
            StandInStart.onScreen(menu, main.getString(R.string.page_profile), main.getString(R.string.service_logistics_name), "KA 0520 BC",
                main.getString(R.string.drawer_wallet), "842.75 UAH")
            val row = 48 * main.resources.displayMetrics.density
            listOf(car, wallet).forEach { assertEquals(row, StandInStart.box(it).height().toFloat()) }
            val plate = ArrayList<View>().also { car.findViewsWithText(it, "KA 0520 BC", View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
            listOf(wallet.findViewById<TextView>(R.id.tvMain), wallet.findViewById<TextView>(R.id.tvCellMainAdditional), plate).forEach {
                assertTrue("${it.text}", androidx.core.graphics.ColorUtils.calculateContrast(it.currentTextColor, android.graphics.Color.WHITE) >= 4.5)
            }
        } finally {
            saved.forEach { (name, section) -> StandInStart.putBack(name, section) }
        }
    }

    /** The driver logs in and opens the fast search's settings from the main screen's tip button; the stand-in's 3 km shows there. */
    private fun fastSearchSheet(): Pair<android.app.Activity, View> {
        val screen = StandInStart.logIn(OnlineDriver.PHONE)
        screen.findViewById<View>(R.id.tipButton).performClick()
        StandInStart.idle(1.0)
        val sheet = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<app.methodselection.FastSearchSettingsBottomSheet>().single().requireView()
        assertTrue("the stand-in's 3 km shows", StandInStart.waitUntil { sheet.findViewById<TextView>(R.id.priceText).text == "3.0 km" })
        // The distance and the home search's header on the screen: a header's background, as high as the window, pushed them under it.
        StandInStart.onScreen(sheet.rootView, "3.0 km", screen.getString(R.string.method_home_header))
        return screen to sheet
    }

    /**
     * At a phone's size, the fast search's two methods' options labelled with the methods' titles, on the screen.
     * The chain-of-orders tip that the tip button shows on the main screen (a fresh install): its title, its
     * description and its button each read on the ground drawn under them. Ended by its close image, it doesn't
     * show at the next opening of the settings (the sheet closed by back, the tip button touched).
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theFastSearchOptionsAreLabelled() {
        val (screen, sheet) = fastSearchSheet()
        StandInStart.onScreen(sheet.rootView, screen.getString(R.string.methodInformerChainTitle), screen.getString(R.string.chain_orders_filter_method_pickup_home_region_title))
        fun buttons() = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, screen.getString(R.string.showcase_action_button), View.FIND_VIEWS_WITH_TEXT) }
        val button = buttons().single()
        val tip = ua.com.evrivel.uklondriver.RecordsScreens.views(button.parent.parent as View).filterIsInstance<TextView>().filter { it.isShown }
        assertEquals(3, tip.size)
        tip.forEach { StandInStart.contrastOnItsGround(it).let { contrast -> assertTrue("${it.text}: $contrast", contrast >= 4.5) } }
        StandInStart.touch(ua.com.evrivel.uklondriver.RecordsScreens.views(button.parent.parent as View).filterIsInstance<android.widget.ImageView>().last { it.hasOnClickListeners() })
        listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP).forEach { sheet.rootView.dispatchKeyEvent(android.view.KeyEvent(it, android.view.KeyEvent.KEYCODE_BACK)) }
        StandInStart.idle(0.5)
        StandInStart.touch(screen.findViewById(R.id.tipButton))
        StandInStart.idle(1.0)
        // The settings open again, in a new sheet, with no tip.
        val sheets = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<app.methodselection.FastSearchSettingsBottomSheet>()
        assertTrue(sheets.single().requireView() != sheet)
        assertEquals(listOf<String>(), buttons().map { (it as TextView).text.toString() })
    }

    /** The fast search's distance from the stand-in, one step further, saved from the main screen's settings. */
    @Test
    fun theFastSearchDistanceIsSavedFromTheMainScreen() {
        val sheet = fastSearchSheet().second

        sheet.findViewById<View>(R.id.backButton).performClick()
        sheet.findViewById<View>(R.id.btnSave).performClick()
        val fastSearch = standIn.section("main").getAsJsonObject("filters").getAsJsonObject("fast_search_filter")
        StandInStart.waitUntil { fastSearch.getAsJsonObject("filter_parts")["distance"].asJsonObject["max_distance_km"].asDouble != 3.0 }
        assertEquals(3.1, fastSearch.getAsJsonObject("filter_parts")["distance"].asJsonObject["max_distance_km"].asDouble, 0.001)
    }

    /** The fast search's − and + step the distance (3.0 km) to the limits that the stand-in serves (1000 and 20000 m) and stop at each. */
    @Test
    fun theFastSearchDistanceStepsBetweenTheServedLimits() {
        val sheet = fastSearchSheet().second
        val distance = sheet.findViewById<TextView>(R.id.priceText)
        fun stepWhileEnabled(button: View) = repeat(200) { if (button.isEnabled) button.performClick() }
        stepWhileEnabled(sheet.findViewById(R.id.closeButton))
        assertEquals("1.0 km", distance.text.toString())
        stepWhileEnabled(sheet.findViewById(R.id.backButton))
        assertEquals("20.0 km", distance.text.toString())
    }

    /**
     * The fast search's settings from the main screen: their header opens the methods' info; the home search, with Podil
     * chosen on the sectors screen that it opens, is saved at the stand-in and named on the main screen.
     */
    @Test
    fun theHomeSearchWithASectorIsSavedFromTheMainScreen() {
        val (screen, sheet) = fastSearchSheet()
        sheet.findViewById<View>(R.id.headerView).performClick()
        val info = StandInStart.open(StandInStart.next(screen))
        val homeTitle = info.getString(R.string.chain_orders_filter_method_pickup_home_region_title)
        assertTrue(StandInStart.texts(info).toString(), StandInStart.waitUntil { homeTitle in StandInStart.texts(info) })

        sheet.findViewById<View>(R.id.radioOption2).performClick()
        val toSectors = StandInStart.next(screen)
        val sectors = StandInStart.open(toSectors)
        val list = sectors.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map(list::getChildAt).single { it.shows("Podil") }.findViewById<View>(R.id.choose_sector_item).performClick()
        StandInStart.idle(0.5)
        shadowOf(sectors).clickMenuItem(R.id.action_save)
        shadowOf(screen).receiveResult(toSectors, shadowOf(sectors).resultCode, shadowOf(sectors).resultIntent)
        assertTrue(StandInStart.waitUntil { sheet.findViewById<TextView>(R.id.noteText).text == "Podil" })

        sheet.findViewById<View>(R.id.btnSave).performClick()
        val home = standIn.section("main").getAsJsonObject("filters").getAsJsonObject("fast_search_filter")
        assertTrue(standIn.http.log.toString(), StandInStart.waitUntil { home.getAsJsonObject("filter_parts")["home"].asJsonObject["is_enabled"].asBoolean })
        assertEquals("[\"2\"]", home.getAsJsonObject("filter_parts")["home"].asJsonObject["destination_sectors_ids"].toString())
        // The main screen's filters tile names the home sector.
        val tile = screen.findViewById<View>(R.id.cardSection).findViewById<TextView>(R.id.filtersText)
        assertTrue(tile.text.toString(), StandInStart.waitUntil { tile.isShown && tile.text == "Podil" })
    }

    private fun View.shows(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    /** A blacklist restriction (reason 8) that the stand-in pushes (TCP 53, RestrictionsConfig) shows the restriction plate; the options button opens the Restrictions screen with its text. */
    @Test
    fun aRestrictionPushedByTheStandInShowsOnTheMainScreen() {
        val main = OnlineDriver.logIn().first
        assertTrue("the driver is connected", StandInStart.waitUntil(60) { OnlineDriver.ID in standIn.tcp.connected })
        val plate = main.findViewById<View>(R.id.plateRestriction)
        assertEquals(View.GONE, plate.visibility)

        standIn.tcp.push(OnlineDriver.ID, 53, Proto().message(1, Proto().int(1, 1).int(2, 8)).bytes())
        assertTrue("the restriction plate shows", StandInStart.waitUntil { plate.visibility == View.VISIBLE })

        // Blocked with no reason given: the options button opens the Restrictions screen, which names the account's blocking in general.
        main.findViewById<View>(R.id.optionsButton).performClick()
        val restrictions = StandInStart.open(StandInStart.next(main))
        val text = restrictions.getString(R.string.blockReasonOtherDescription)
        assertTrue(text in ua.com.evrivel.uklondriver.MoneyScreens.shown(restrictions, text))
    }

    /** Two planned commission programs that the stand-in pushes (TCP 75, DeliveryPrograms) both show on the main screen. */
    @Test
    fun eachPlannedCommissionProgramPushedByTheStandInShowsOnTheMainScreen() {
        val main = OnlineDriver.logIn().first
        assertTrue("the driver is connected", StandInStart.waitUntil(60) { OnlineDriver.ID in standIn.tcp.connected })
        fun planned(id: String, rate: Float) = Proto().string(1, id).float(3, rate).message(4, Proto().long(1, 1893499200))
        standIn.tcp.push(OnlineDriver.ID, 75, Proto().message(6, planned("planned-1", 0.12f)).message(6, planned("planned-2", 0.1f)).bytes())
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.commissionProgramsRecyclerView)
        StandInStart.waitUntil(10) { (list.adapter?.itemCount ?: 0) > 1 }
        val rows = (0 until (list.adapter?.itemCount ?: 0)).map { ua.com.evrivel.uklondriver.RecordsScreens.item(list, it) }
            .map { row -> ua.com.evrivel.uklondriver.RecordsScreens.views(row).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() } }
        // Each its start (noon, 1 January 2030) and its rate, in the order pushed.
        val from = "Description from 01.01.2030"
        assertEquals(listOf(listOf(from, "Description max expected commission 12 %"), listOf(from, "Description max expected commission 10 %")), rows)
    }

    /** Online (the state the stand-in pushes over TCP has come in), the offers list that the main screen's ether tile opens. */
    private fun onlineEther(): Activity {
        val main = OnlineDriver.logIn().first
        assertTrue("the driver is connected", StandInStart.waitUntil(60) { OnlineDriver.ID in standIn.tcp.connected })
        stateAtTheStandIn { main.findViewById<ViewGroup>(R.id.driverStateSwitch).getChildAt(0).performClick() }
        main.findViewById<View>(R.id.cardSection).findViewById<View>(R.id.etherBox).performClick()
        return StandInStart.open(StandInStart.next(main))
    }

    /** The stand-in's deferred order, on its tab of the offers list that the main screen's ether tile opens (its informer opens their info), reserved from its details screen. */
    @Test
    fun aDeferredOrderIsReservedFromTheOffersList() {
        // Online: the list shows its tabs once the state that the stand-in pushes over TCP has come in.
        val ether = onlineEther()
        val tab = ether.getString(R.string.deferred_orders_title)
        assertTrue(StandInStart.texts(ether).toString(), StandInStart.waitUntil { tab in StandInStart.texts(ether) })
        StandInStart.click(ether, tab)
        assertTrue(StandInStart.texts(ether).toString(), StandInStart.waitUntil { "Sahaidachnoho St, 10" in StandInStart.texts(ether) })
        // The tab's informer opens the deferred orders' info, with the confirmation time of the stand-in's city settings.
        StandInStart.click(ether, ether.getString(R.string.deferred_ordering_second_info))
        val info = StandInStart.open(StandInStart.next(ether))
        assertTrue(StandInStart.texts(info).toString(), info.getString(R.string.deferred_order_info_screen_description, "600") in StandInStart.texts(info))

        StandInStart.click(ether, "Sahaidachnoho St, 10")
        val details = StandInStart.open(StandInStart.next(ether))
        details.findViewById<View>(2131296471).performClick() // ArrivalTimeBinding's accept button
        val order = standIn.section("main").getAsJsonArray("deferred_orders")[0].asJsonObject
        // Reserved, and its taking confirmed over TCP: the details screen gives way to the current orders.
        assertTrue(standIn.http.log.toString(), StandInStart.waitUntil { order["reserved_by"] != null && details.isFinishing })
    }

    /** data.json's offer, pushed (31) once the driver goes online, taken from its details screen: the current ride opens. */
    @Test
    fun anOfferTakenFromItsDetailsScreenOpensTheCurrentRide() {
        // The driver carries data.json's delivery order d-5001 too; with two active orders the app opens their list.
        standIn.section("delivery").getAsJsonObject("carriers").remove("d-5001")
        // The offer's pickup 7 minutes (420 s) away.
        val atStandIn = standIn.state.getAsJsonArray("offers")[0].asJsonObject.apply { addProperty("to_pickup_seconds", 420) }
        val main = OnlineDriver.logIn().first
        assertTrue("the driver is connected", StandInStart.waitUntil(60) { OnlineDriver.ID in standIn.tcp.connected })
        assertEquals("advanced", stateAtTheStandIn { main.findViewById<ViewGroup>(R.id.driverStateSwitch).getChildAt(0).performClick() })
        val details = StandInStart.open(StandInStart.started(OrderDetailsActivity::class.java))
        assertTrue(StandInStart.texts(details).toString(), StandInStart.waitUntil { "Khreshchatyk St, 22" in StandInStart.texts(details) })
        atStandIn.add("to_pickup_seconds", offer["to_pickup_seconds"])
        // The time to pickup, in minutes.
        assertEquals("7 min", details.findViewById<TextView>(2131297850).text.toString()) // ArrivalTimeBinding's tvEta
        // The offer's price (185 UAH), its charge per km over its 7.4 km and its length.
        val charges = listOf("185 UAH", "25 UAH/km", "7.4 km")
        assertTrue(StandInStart.texts(details).toString(), StandInStart.texts(details).containsAll(charges))
        // The toolbar as wide as the screen; the price and the accept button on the screen (the app bar covered them).
        assertEquals(details.window.decorView.width, details.findViewById<View>(R.id.toolbar).width)
        StandInStart.onScreen(details.window.decorView, charges[0], details.findViewById<TextView>(2131296471).text.toString())

        details.findViewById<View>(2131296471).performClick() // ArrivalTimeBinding's accept button
        val ride = StandInStart.started(CurrentOrderActivity::class.java)
        // The accept (PUT orders/{id}/offer/accept) made it the driver's current order at the stand-in.
        assertTrue(standIn.http.log.toString(), standIn.section("ride").getAsJsonObject("orders").has("offer-7301"))
        assertEquals("offer-7301", ride.getStringExtra("EXTRA_CURRENT_ORDER_ID"))
    }

    /** The stand-in's broadcast orders (TCP 21) on the offers list that the main screen's ether tile opens; both withdrawn by their riders at once go away (22). */
    @Test
    @Config(qualifiers = "h1200dp") // the list shows (composes) both orders
    fun ordersWithdrawnLeaveTheOffersList() {
        val ether = onlineEther()
        val pickups = listOf("Lesi Ukrainky Blvd, 5", "Heroiv Dnipra St, 31")
        assertTrue(StandInStart.texts(ether).toString(), StandInStart.waitUntil { StandInStart.texts(ether).containsAll(pickups) })
        // The first order's row is as high as its own content, lower than the list, with its price and price per km.
        fun SemanticsNode.shown(): List<String> = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + children.flatMap { it.shown() }
        val row = StandInStart.node(ether, "the first order's row") { SemanticsActions.OnClick in it.config && pickups[0] in it.shown() && pickups[1] !in it.shown() }
        val list = StandInStart.node(ether, "the list") { SemanticsProperties.VerticalScrollAxisRange in it.config }
        assertTrue("${row.boundsInRoot} in ${list.boundsInRoot}", row.boundsInRoot.height < list.boundsInRoot.height)
        assertTrue(row.shown().toString(), row.shown().containsAll(listOf("120 UAH", "29.27 UAH /km")))
        // Its pickup's distance (none known: a dash) and its route's, each with its unit as the caption under it.
        assertTrue(row.shown().toString(), row.shown().containsAll(listOf("—", "km", "4.1")))
        assertEquals(emptyList<String>(), StandInStart.texts(ether).filter { '%' in it })

        riderWithdraws(standIn, "ether-7401")
        riderWithdraws(standIn, "ether-7402")
        assertTrue(StandInStart.texts(ether).toString(), StandInStart.waitUntil { StandInStart.texts(ether).none { it in pickups } })
    }

    /**
     * The offers list's sort button (naming the sort in use) opens the sort sheet; "by distance" chosen there is stored,
     * orders the stand-in's broadcast orders by their pickup distance (7401's 900 m before 7402's 7600 m) and is named on the button.
     */
    @Test
    @Config(qualifiers = "h1200dp") // the list shows (composes) both orders
    fun theOffersListIsSortedByDistanceFromItsSortSheet() {
        val ether = onlineEther()
        val near = "Lesi Ukrainky Blvd, 5"
        val far = "Heroiv Dnipra St, 31"
        val byAppearance = ether.getString(R.string.etherOrderByAppearance)
        assertTrue(StandInStart.texts(ether).toString(), StandInStart.waitUntil { StandInStart.texts(ether).containsAll(listOf(byAppearance, near, far)) })

        StandInStart.click(ether, byAppearance)
        val sheet = (ether as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<ether.sortsettings.EtherSortSettingsSheet>().single().requireView()
        val byDistance = ether.getString(R.string.ether_sorting_type_by_distance)
        val rows = sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        assertTrue(StandInStart.waitUntil { (0 until rows.childCount).any { rows.getChildAt(it).shows(byDistance) } })
        (0 until rows.childCount).map(rows::getChildAt).single { it.shows(byDistance) }.performClick()

        val button = ether.getString(R.string.etherOrderByDistance)
        assertTrue(StandInStart.texts(ether).toString(), StandInStart.waitUntil { button in StandInStart.texts(ether) })
        fun top(text: String) = StandInStart.node(ether, text) { text in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() }.boundsInRoot.top
        assertTrue("$near above $far", StandInStart.waitUntil { top(near) < top(far) })
        val settings = (RuntimeEnvironment.getApplication() as DIAware).di.direct.instance<SettingsStore>()
        StandInStart.waitUntil { runBlocking { settings.getDeliveryType() } == app.domain.OrderType.BY_DISTANCE }
        assertEquals(app.domain.OrderType.BY_DISTANCE, runBlocking { settings.getDeliveryType() })
    }

    /**
     * Two offers pushed (31), one after the other, when the driver goes online: each opens its own details screen and no
     * other details screen opens (no past order's). Back on the main screen while the last still has time left, its
     * details open again by its id, counting down from when it came (not refused at once).
     */
    @Test
    fun twoOffersOpenEachItsDetailsScreenOnly() {
        standIn.state.getAsJsonArray("offers").add(offer.deepCopy().apply {
            addProperty("id", "offer-7302")
            getAsJsonArray("route")[0].asJsonObject.addProperty("address", "Saksahanskoho St, 41")
        })
        val main = OnlineDriver.logIn().first
        assertTrue("the driver is connected", StandInStart.waitUntil(60) { OnlineDriver.ID in standIn.tcp.connected })
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) continue
        stateAtTheStandIn { main.findViewById<ViewGroup>(R.id.driverStateSwitch).getChildAt(0).performClick() }
        val started = mutableListOf<Intent>()
        fun details(): List<String> {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            return started.filter { it.component!!.className.endsWith("DetailsActivity") }
                .map { "${it.component!!.className.substringAfterLast('.')} ${it.getStringExtra("EXTRA_ORDER_ID")}" }.sorted()
        }
        StandInStart.waitUntil(10) { details().size >= 2 }
        StandInStart.idle(1.0)
        assertEquals(started.joinToString { it.component!!.className }, listOf("OrderDetailsActivity offer-7301", "OrderDetailsActivity offer-7302"), details())

        StandInStart.open(Intent(app, MainActivity::class.java))
        val again = StandInStart.open(StandInStart.started(OrderDetailsActivity::class.java))
        assertEquals("offer-7302", again.intent.getStringExtra("EXTRA_ORDER_ID"))
        assertTrue(StandInStart.texts(again).toString(), StandInStart.waitUntil { "Saksahanskoho St, 41" in StandInStart.texts(again) })
        assertTrue(standIn.http.log.toString(), standIn.http.log.none { "offer-7302/offer/reject" in it } && !again.isFinishing)
    }

    /**
     * An offer the driver may decline (one optional offer), left to time out (the stand-in's offer timeout set
     * to 3 s): the note that it expired shows at the screen's foot, the Close button above it, which closes the details.
     * The Close reads, its text on a white button.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun anOfferLeftToTimeOutIsClosedFromItsDetails() = timedOut("[{\"type\": 0}]") { details, close ->
        val expired = details.getString(R.string.error_order_expired)
        StandInStart.onScreen(details.window.decorView, expired, details.getString(R.string.close))
        val note = StandInStart.box(ArrayList<View>().also { details.window.decorView.findViewsWithText(it, expired, View.FIND_VIEWS_WITH_TEXT) }.single())
        assertTrue("${StandInStart.box(close)} above $note", StandInStart.box(close).bottom <= note.top)
        assertEquals(android.graphics.Color.WHITE, StandInStart.fill(close))
        assertTrue("${StandInStart.contrastOnItsShape(close)}", StandInStart.contrastOnItsShape(close) >= 4.5)
        close.performClick()
        assertTrue(StandInStart.waitUntil { details.isFinishing })
    }

    /** An offer the driver may not decline (no optional offer), left to time out: its Close reads, white on a grey button. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aMandatoryOfferLeftToTimeOutShowsAReadableClose() = timedOut("[]") { _, close ->
        assertEquals(android.graphics.Color.WHITE, close.currentTextColor)
        assertTrue("${StandInStart.contrastOnItsShape(close)}", StandInStart.contrastOnItsShape(close) >= 4.5)
    }

    /** The offer with [optionalOffers], pushed once the driver goes online and left to time out (3 s), its details' Close shown. */
    private fun timedOut(optionalOffers: String, check: (Activity, TextView) -> Unit) {
        val round = standIn.section("session").getAsJsonObject("driver_configuration").getAsJsonObject("offer_round")
        val sent = standIn.state.getAsJsonArray("offers")[0].asJsonObject
        round.addProperty("offer_accept_timeout_sec", 3)
        sent.add("optional_offers", com.google.gson.JsonParser.parseString(optionalOffers))
        try {
            val main = OnlineDriver.logIn().first
            assertTrue("the driver is connected", StandInStart.waitUntil(60) { OnlineDriver.ID in standIn.tcp.connected })
            stateAtTheStandIn { main.findViewById<ViewGroup>(R.id.driverStateSwitch).getChildAt(0).performClick() }
            val details = StandInStart.open(StandInStart.started(OrderDetailsActivity::class.java))
            val close = details.findViewById<TextView>(2131296272) // ArrivalTimeBinding's action button
            assertTrue(StandInStart.waitUntil { close.isShown })
            check(details, close)
        } finally {
            round.addProperty("offer_accept_timeout_sec", 15)
            sent.remove("optional_offers")
        }
    }

    /** data.json's offer, withdrawn by its rider while its details show (TCP 34, order canceled): the app says so, and its OK closes the details. */
    @Test
    fun anOfferWithdrawnWhileItsDetailsShowClosesThem() {
        val main = OnlineDriver.logIn().first
        assertTrue("the driver is connected", StandInStart.waitUntil(60) { OnlineDriver.ID in standIn.tcp.connected })
        stateAtTheStandIn { main.findViewById<ViewGroup>(R.id.driverStateSwitch).getChildAt(0).performClick() }
        val details = StandInStart.open(StandInStart.started(OrderDetailsActivity::class.java))
        assertTrue(StandInStart.texts(details).toString(), StandInStart.waitUntil { "Khreshchatyk St, 22" in StandInStart.texts(details) })

        riderWithdraws(standIn, "offer-7301")
        val ok = details.getString(R.string.text_ok)
        assertTrue(StandInStart.texts(details).toString(), StandInStart.waitUntil { ok in StandInStart.texts(details) })
        // The message dialog has no check box to show (only a check box text shows it).
        assertFalse(ShadowDialog.getLatestDialog().findViewById<View>(R.id.checkBox).isShown)
        val buttons = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, ok, View.FIND_VIEWS_WITH_TEXT)
        buttons.single().performClick()
        assertTrue(StandInStart.waitUntil { details.isFinishing })
    }

    /**
     * An offer of the test's own (its rider's 212 trips and 4.85, its pickup 900 m away), pushed once the driver
     * goes online: its details' header shows the distance to the pickup and the rider's trips and rating.
     */
    @Test
    fun anOffersHeaderShowsItsPickupDistanceAndItsRider() {
        val riders = standIn.section("ride").getAsJsonObject("riders")
        riders.add("r-9", com.google.gson.JsonParser.parseString("{\"name\": \"Ivan\", \"rating\": 4.85, \"order_statistics\": {\"completed\": 212}}"))
        standIn.state.getAsJsonArray("offers").set(0, offer.deepCopy().apply { addProperty("id", "offer-7309"); addProperty("rider_id", "r-9"); addProperty("to_pickup_meters", 900) })
        try {
            val main = OnlineDriver.logIn().first
            assertTrue("the driver is connected", StandInStart.waitUntil(60) { OnlineDriver.ID in standIn.tcp.connected })
            StandInStart.locate(50.45, 30.52)
            stateAtTheStandIn { main.findViewById<ViewGroup>(R.id.driverStateSwitch).getChildAt(0).performClick() }
            val header = ua.com.evrivel.uklondriver.MoneyScreens.binding<app.binding.ArrivalTimeBinding>(StandInStart.open(StandInStart.started(OrderDetailsActivity::class.java)))
            fun shown() = listOf(header.panelBinding.tvDistanceToClient, header.sheetBinding.priceText, header.sheetBinding.feeText).map { it.text.toString() }
            StandInStart.waitUntil { shown() == listOf("900 m", "Trips 212", "4.85") }
            assertEquals(listOf("900 m", "Trips 212", "4.85"), shown())
            // The header's texts stand out from its bar, or from their own tinted shape.
            val bar = (header.panelBinding.root.background as com.google.android.material.shape.MaterialShapeDrawable).fillColor!!.defaultColor
            ua.com.evrivel.uklondriver.RecordsScreens.views(header.panelBinding.root).filterIsInstance<TextView>().filter { it.isShown && it !is android.widget.Button }
                .forEach { assertTrue("${it.text}", androidx.core.graphics.ColorUtils.calculateContrast(it.currentTextColor, it.backgroundTintList?.defaultColor ?: bar) >= 4.5) }
        } finally {
            riders.remove("r-9")
        }
    }

    /** An offer of the test's own, its surge multiplier 1.7, pushed once the driver goes online: its details' header shows 1.7. */
    @Test
    fun anOffersDetailsShowItsSurgeMultiplier() {
        standIn.state.getAsJsonArray("offers").set(0, offer.deepCopy().apply { addProperty("id", "offer-7310"); addProperty("surge_multiplier", 1.7) })
        val main = OnlineDriver.logIn().first
        assertTrue("the driver is connected", StandInStart.waitUntil(60) { OnlineDriver.ID in standIn.tcp.connected })
        stateAtTheStandIn { main.findViewById<ViewGroup>(R.id.driverStateSwitch).getChildAt(0).performClick() }
        val multiplier = ua.com.evrivel.uklondriver.MoneyScreens.binding<app.binding.ArrivalTimeBinding>(StandInStart.open(StandInStart.started(OrderDetailsActivity::class.java))).panelBinding.tvMultiplier
        StandInStart.waitUntil { multiplier.isShown && multiplier.text == "1.7" }
        assertEquals("1.7", multiplier.text.toString())
        assertTrue(multiplier.isShown)
    }

    /**
     * Two offers of the test's own, pushed once the driver goes online, one he may not decline and one he may
     * (an optional offer): each header's Decline, in the app's grey and its red, reads on what its button draws under it.
     * It lies under the header's title, not on it (an ether order shows none: FiltersJobTest).
     * Then an additional offer (type 1) with both reasons in its data shows them, worded, between its title and its Decline.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun anOffersDeclineReadsOnItsButton() {
        standIn.state.getAsJsonArray("offers").run {
            set(0, offer.deepCopy().apply { addProperty("id", "offer-7312"); addProperty("price", 21000) })
            add(offer.deepCopy().apply { addProperty("id", "offer-7313"); addProperty("price", 23000); add("optional_offers", com.google.gson.JsonParser.parseString("[{}]")) })
        }
        val main = OnlineDriver.logIn().first
        assertTrue("the driver is connected", StandInStart.waitUntil(60) { OnlineDriver.ID in standIn.tcp.connected })
        stateAtTheStandIn { main.findViewById<ViewGroup>(R.id.driverStateSwitch).getChildAt(0).performClick() }
        /** The Decline of [details], once they show [price], under their [shown] (title, reasons): its text colour and its contrast on the pixel that its button's background draws at its centre, under its text, over the header's bar. */
        fun decline(details: Activity, price: String, vararg shown: Int): Pair<Int, Double> {
            assertTrue(StandInStart.texts(details).toString(), StandInStart.waitUntil { price in StandInStart.texts(details) })
            val header = ua.com.evrivel.uklondriver.MoneyScreens.binding<app.binding.ArrivalTimeBinding>(details).panelBinding
            val decline = header.tvRefuse
            StandInStart.underEachOther(header.clToolbarMandatoryOrder, *shown.map(details::getString).toTypedArray(), details.getString(R.string.decline))
            val drawn = android.graphics.Bitmap.createBitmap(decline.width, decline.height, android.graphics.Bitmap.Config.ARGB_8888)
                .also { decline.background.apply { setBounds(0, 0, decline.width, decline.height) }.draw(android.graphics.Canvas(it)) }.getPixel(decline.width / 2, decline.height / 2)
            val bar = (header.root.background as com.google.android.material.shape.MaterialShapeDrawable).fillColor!!.defaultColor
            return decline.currentTextColor to androidx.core.graphics.ColorUtils.calculateContrast(decline.currentTextColor, androidx.core.graphics.ColorUtils.compositeColors(drawn, bar))
        }
        lateinit var optional: Activity
        val all = listOf("210 UAH" to R.string.uk_title_network_issue_empty_order_list, "230 UAH" to R.string.uk_title_network_issue_reject_order)
            .map { (price, title) -> decline(StandInStart.open(StandInStart.started(OrderDetailsActivity::class.java)).also { d -> optional = d }, price, title) }
        assertEquals("$all", listOf(R.color.uk_gray_main, R.color.uk_red_main).map(main::getColor), all.map { it.first })
        // The optional offer's Decline asks for a confirmation in the dialog's yellow; its Cancel reads on the ground drawn under it.
        StandInStart.touch(ua.com.evrivel.uklondriver.MoneyScreens.binding<app.binding.ArrivalTimeBinding>(optional).panelBinding.tvRefuse)
        val cancel = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnCancel)
        assertEquals(main.getColor(R.color.colorYellow), cancel.currentTextColor)
        StandInStart.contrastOnItsGround(cancel).let { assertTrue("$it", it >= 4.5) }
        all.forEach { assertTrue("$all", it.second >= 4.5) }
        // An additional offer (type 1) with both reasons in its data, offered once the driver goes offline and online again.
        standIn.state.add("offers", com.google.gson.JsonArray().apply { add(offer.deepCopy().apply { addProperty("id", "offer-7314"); addProperty("price", 25000); add("optional_offers", com.google.gson.JsonParser.parseString("[{type: 1, reasons: [1, 2]}]")) }) })
        repeat(2) { stateAtTheStandIn { main.findViewById<ViewGroup>(R.id.driverStateSwitch).getChildAt(0).performClick() } }
        decline(StandInStart.open(StandInStart.started(OrderDetailsActivity::class.java)), "250 UAH", R.string.uk_reject_order, R.string.overlay_offer_set_manual_price, R.string.overlay_out_of_driver_district)
    }

    @Test
    fun aScreenshotOfTheMainScreenIsReported() {
        val main = StandInStart.logIn(OnlineDriver.PHONE)
        // The driver takes a screenshot: the system tells the observer that the screen registered with it, if any.
        val handler = Activity::class.java.getDeclaredField("mScreenCaptureCallbackHandler").apply { isAccessible = true }.get(main)
        handler?.javaClass?.getDeclaredField("mObserver")?.apply { isAccessible = true }?.get(handler)?.let { it.javaClass.getMethod("onScreenCaptured").invoke(it) }
        val stored = storage.EventStorageFactory.create(main)
        assertTrue("screenshot reported", StandInStart.waitUntil(5) { stored.getEvents().any { it.name == "screenshot_driver" } })
        assertEquals(mapOf("screen" to ""), stored.getEvents().first { it.name == "screenshot_driver" }.params)
    }

    /** A city that lets the driver set his position by hand, none set yet: the main screen holds manual geo as enabled. */
    @Test
    fun manualGeoIsEnabledWhereTheCityAllowsItBeforeAPositionIsSet() {
        val saved = standIn.section("session").deepCopy()
        try {
            standIn.section("session").getAsJsonObject("driver_configuration").getAsJsonObject("driver_city_settings")
                .addProperty("is_manual_change_geo_position_enabled", true)
            val main = StandInStart.logIn(OnlineDriver.PHONE) as androidx.fragment.app.FragmentActivity
            val presenter = app.main.MainFragment.presenterOf(main.supportFragmentManager.fragments.filterIsInstance<app.main.MainFragment>().single())
            assertTrue("${presenter.dialogController}", StandInStart.waitUntil { presenter.dialogController == app.status.ActivityStatus.ENABLED })
        } finally {
            StandInStart.putBack("session", saved)
        }
    }

    /** The driver's state as the stand-in holds it, once the call that [action] makes has come in. */
    private fun stateAtTheStandIn(action: () -> Unit): String? {
        val log = standIn.http.log
        val calls = log.count { it.startsWith("PUT /api/v1/driver/status/") }
        action()
        StandInStart.waitUntil { log.count { it.startsWith("PUT /api/v1/driver/status/") } > calls }
        return standIn.section("tcp").getAsJsonObject("driver_status")?.get(OnlineDriver.ID)?.asString
    }
}
