package ua.com.evrivel.uklondriver.features.filters

import android.view.View
import android.widget.RadioButton
import app.session.OnlineDriver
import app.settings.SettingsStore
import backend.tcp.tcp
import kotlinx.coroutines.runBlocking
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RuntimeEnvironment
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.evrivel.uklondriver.MoneyScreens
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The order filters and sectors, from the main screen's filters tile, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FiltersJobTest : StandInStart.TestBase() {
    // The settings store and the stand-in live as long as the JVM: each test logs in from a fresh install, the
    // driver's state and the filters at the stand-in back to data.json's.
    override fun closeScreens() {
        super.closeScreens()
        StandInStart.freshInstall()
        StandInStart.standIn.section("tcp").getAsJsonObject("driver_status")?.remove(OnlineDriver.ID)
        StandInStart.standIn.section("main").add("filters", filters)
    }

    private val filters = StandInStart.standIn.section("main").getAsJsonObject("filters").deepCopy()

    private fun center() = StandInStart.standIn.section("main").getAsJsonObject("filters").getAsJsonArray("order_filters")
        .map { it.asJsonObject }.single { it["filter_id"].asString == "f-center" }

    /** The row of the filters list that shows the filter [name]. */
    private fun row(filters: android.app.Activity, name: String): View {
        val text = views(filters.window.decorView).filterIsInstance<TextView>().single { it.text.toString() == name }
        return generateSequence(text as View) { it.parent as? View }.first { it.findViewById<View>(R.id.option_three) != null }
    }

    @Test
    fun aFilterWithASectorIsCreatedFromTheMainScreen() {
        // The Center filter's radius, 7.5 km: its row shows it after the word that introduces it.
        center().getAsJsonObject("filters").getAsJsonObject("distance").addProperty("max_distance_km", 7.5)
        val main = StandInStart.logIn("+380501234567")
        main.findViewById<View>(R.id.filtersBox).performClick()
        val filters = StandInStart.open(StandInStart.next(main))
        assertTrue(StandInStart.texts(filters).contains("Center, 5 km"))
        assertTrue(StandInStart.texts(filters).toString(), "${filters.getString(R.string.common_filter_in)} 7.5 km" in StandInStart.texts(filters))

        shadowOf(filters).clickMenuItem(R.id.item_filters)
        val edit = StandInStart.open(StandInStart.next(filters))
        edit.findViewById<EditText>(R.id.input_first).setText("Airport")

        // The source sectors: the sectors screen lists the region's sectors, Podil is chosen and saved.
        edit.findViewById<View>(R.id.container_extra).performClick()
        val toSectors = StandInStart.next(edit)
        val sectors = StandInStart.open(toSectors)
        val list = sectors.findViewById<RecyclerView>(R.id.recyclerView)
        val rows = (0 until list.childCount).map(list::getChildAt)
        assertEquals(listOf("Center", "Obolon", "Podil"), rows.map { texts(it).single(String::isNotEmpty) })
        rows[2].findViewById<View>(R.id.choose_sector_item).performClick()
        StandInStart.idle(0.5)
        shadowOf(sectors).clickMenuItem(R.id.action_save)
        assertTrue(StandInStart.waitUntil { sectors.isFinishing })
        shadowOf(edit).receiveResult(toSectors, shadowOf(sectors).resultCode, shadowOf(sectors).resultIntent)
        assertTrue(StandInStart.waitUntil { StandInStart.texts(edit).contains("Podil") })

        shadowOf(edit).clickMenuItem(R.id.action_add_filter)
        StandInStart.idle(2.0)

        val saved = StandInStart.standIn.section("main").getAsJsonObject("filters").getAsJsonArray("order_filters").map { it.asJsonObject }
        assertEquals(listOf("Center, 5 km", "Airport"), saved.map { it["name"].asString })
        assertEquals("2", saved[1].getAsJsonObject("filters").getAsJsonObject("include_source_sectors").getAsJsonArray("sector_ids").single().asString)
        assertTrue(StandInStart.texts(filters).contains("Airport"))
        // Both filters shown, each in its own row, the new one on top.
        val names = listOf("Airport", "Center, 5 km")
        val filterList = views(filters.window.decorView).filterIsInstance<RecyclerView>().single { list -> views(list).any { it is TextView && it.text.toString() == "Airport" } }
        assertEquals(names, StandInStart.rows(filterList).map { row -> names.firstOrNull { it in row } })
    }

    /** A search on the sectors list that matches no sector hides the list and shows the list's empty view. */
    @Test
    fun aSectorSearchThatMatchesNothingShowsTheEmptyView() {
        val main = StandInStart.logIn("+380501234567")
        main.findViewById<View>(R.id.filtersBox).performClick()
        val filters = StandInStart.open(StandInStart.next(main))
        shadowOf(filters).clickMenuItem(R.id.item_filters)
        val edit = StandInStart.open(StandInStart.next(filters))
        edit.findViewById<View>(R.id.container_extra).performClick()
        val sectors = StandInStart.open(StandInStart.next(edit))
        sectors.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 1
        val search = sectors.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as androidx.appcompat.widget.SearchView).setQuery("Zzz", false)
        val list = sectors.findViewById<View>(R.id.recyclerView)
        assertTrue(StandInStart.waitUntil { list.visibility == View.GONE })
        val page = list.parent as View
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.emptyView, R.id.titleView).map { page.findViewById<View>(it).visibility })
    }

    /** The stand-in's Center filter opened from the list shows its stored values; renamed and saved, it is renamed at the stand-in and in the list. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aFilterOpenedFromTheListIsRenamed() {
        val main = StandInStart.logIn("+380501234567")
        main.findViewById<View>(R.id.filtersBox).performClick()
        val filters = StandInStart.open(StandInStart.next(main))
        // The filters tip's close image, touched, takes the tip and its shade away; the list then takes a touch.
        val tip = filters.getString(R.string.filter_buttons_save_title)
        assertTrue(StandInStart.waitUntil { tip in StandInStart.texts(filters) })
        val head = views(filters.window.decorView).filterIsInstance<TextView>().single { it.text == tip }.parent as View
        val (content, laidOver) = filters.findViewById<android.view.ViewGroup>(android.R.id.content).let { it to it.childCount }
        StandInStart.touch(views(head).filterIsInstance<android.widget.ImageView>().single { it.hasOnClickListeners() })
        assertEquals(listOf(laidOver - 1, 0), listOf(content.childCount, StandInStart.texts(filters).count { it == tip }))
        StandInStart.touch(row(filters, "Center, 5 km").findViewById(R.id.n_7f090236))
        val edit = StandInStart.open(StandInStart.next(filters))
        StandInStart.idle(1.0)
        val name = edit.findViewById<EditText>(R.id.input_first)
        assertEquals("Center, 5 km", name.text.toString())
        assertTrue(StandInStart.texts(edit).toString(), StandInStart.texts(edit).contains("Center"))
        // The radios and switches name their choice; the radius's − and + read so, each a touch target's size.
        assertEquals(listOf("Radius", "Sectors", "Price per km", "Minimum distance", "Minimum cost", "Suburban price per km"),
            listOf(R.id.radio_first, R.id.radio_second, R.id.switch_first, R.id.switch_second, R.id.switch_third, R.id.switch_fourth).map { edit.findViewById<TextView>(it).text.toString() })
        listOf(R.id.back_button to "−", R.id.close_button to "+").forEach { (id, label) ->
            val button = edit.findViewById<View>(id)
            assertEquals(label, button.contentDescription.toString())
            assertTrue(button.height >= 48 * button.resources.displayMetrics.density && button.width == button.height)
        }
        // At phone size each switch and − / + scrolls into the window, − and + on the slider's row.
        val window = android.graphics.Rect(0, 0, edit.window.decorView.width, edit.window.decorView.height)
        listOf(R.id.switch_first, R.id.switch_second, R.id.switch_third, R.id.switch_fourth, R.id.back_button, R.id.close_button).map { edit.findViewById<View>(it) }.forEach {
            it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true)
            assertTrue("${it.id} ${StandInStart.box(it)}", window.contains(StandInStart.box(it)))
        }
        val (minus, slider, plus) = listOf(R.id.back_button, R.id.seek_bar, R.id.close_button).map { StandInStart.box(edit.findViewById(it)) }
        assertTrue("$minus $slider $plus", minus.right <= slider.left && slider.right <= plus.left && minus.centerY() == slider.centerY() && plus.centerY() == slider.centerY())

        name.setText("Center, near")
        shadowOf(edit).clickMenuItem(R.id.action_add_filter)

        assertTrue("renamed at the stand-in", StandInStart.waitUntil { center()["name"].asString == "Center, near" })
        assertEquals(1, StandInStart.standIn.section("main").getAsJsonObject("filters").getAsJsonArray("order_filters").size())
        assertTrue(StandInStart.texts(filters).toString(), StandInStart.waitUntil { StandInStart.texts(filters).contains("Center, near") })
    }

    /** A filter at the least radius, its slider dragged to the most: the radius's − can lower it again. */
    @Test
    fun aRadiusDraggedFromTheLeastToTheMostCanBeLoweredAgain() {
        center().getAsJsonObject("filters").getAsJsonObject("distance").addProperty("max_distance_km", 0.5)
        val main = StandInStart.logIn("+380501234567")
        main.findViewById<View>(R.id.filtersBox).performClick()
        val filters = StandInStart.open(StandInStart.next(main))
        row(filters, "Center, 5 km").findViewById<View>(R.id.n_7f090236).performClick()
        val edit = StandInStart.open(StandInStart.next(filters))
        StandInStart.idle(1.0)
        val minus = edit.findViewById<View>(R.id.back_button)
        assertFalse(minus.isEnabled)
        val slider = edit.findViewById<android.widget.SeekBar>(R.id.seek_bar)
        shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, slider.max, true)
        assertTrue(minus.isEnabled)
    }

    /** The editor's four value fields, each under its switch with a label that says what it takes, readable whether its switch is on or off. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun eachValueFieldIsLabelledUnderItsSwitch() {
        center().getAsJsonObject("filters").add("tariff", com.google.gson.JsonParser.parseString("""{"min_cost_per_km": {"cost": 14.5, "is_enabled": true},
            "minimal_tariff_distance": {"distance_km": 3.5}, "minimal_tariff_cost": {"cost": 125, "is_enabled": true}, "min_cost_per_suburban_km": {"cost": 19}}"""))
        val main = StandInStart.logIn("+380501234567")
        main.findViewById<View>(R.id.filtersBox).performClick()
        val filters = StandInStart.open(StandInStart.next(main))
        row(filters, "Center, 5 km").findViewById<View>(R.id.n_7f090236).performClick()
        val edit = StandInStart.open(StandInStart.next(filters))
        StandInStart.idle(1.0)
        listOf(listOf(R.id.switch_first, R.id.text_one, R.id.input_second) to "Price per km 14.50", listOf(R.id.switch_second, R.id.text_two, R.id.input_third) to "Minimum distance 3.50",
            listOf(R.id.switch_third, R.id.text_three, R.id.input_fourth) to "Minimum cost 125", listOf(R.id.switch_fourth, R.id.text_four, R.id.input_fifth) to "Suburban price per km 19").forEach { (ids, shown) ->
            val (switch, label, field) = ids.map { edit.findViewById<TextView>(it) }
            assertEquals(shown, "${label.text} ${field.text}")
            val (s, l, f) = listOf(switch, label, field).map(StandInStart::box)
            assertTrue("$s $l $f", l.top == s.bottom && f.top == l.bottom)
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(label.currentTextColor, (label.background as android.graphics.drawable.ColorDrawable).color) >= 4.5)
        }
    }

    /** The list's switch turns the stand-in's offer filter off (TCP 55); with none on, the main screen's chain of orders starts the fast search. */
    @Test
    fun aFilterSwitchedOffLetsTheChainOfOrdersStart() {
        // The switch goes over the TCP connection that the login's NetService keeps.
        val main = OnlineDriver.logIn().first
        assertTrue("the driver is connected", StandInStart.waitUntil(60) { OnlineDriver.ID in StandInStart.standIn.tcp.connected })
        main.findViewById<View>(R.id.filtersBox).performClick()
        val filters = StandInStart.open(StandInStart.next(main))
        val row = row(filters, "Center, 5 km")
        assertTrue(row.findViewById<RadioButton>(R.id.option_one).isChecked)
        assertEquals(listOf("Offers", "Ether", "Off"), listOf(R.id.option_one, R.id.option_two, R.id.option_three).map { row.findViewById<TextView>(it).text.toString() })

        row.findViewById<RadioButton>(R.id.option_three).performClick()
        assertTrue("the filter is off at the stand-in", StandInStart.waitUntil { center()["for_offer"].asBoolean.not() })

        main.findViewById<View>(R.id.payButton).performClick()
        val fastSearch = StandInStart.standIn.section("main").getAsJsonObject("filters").getAsJsonObject("fast_search_filter")
        assertTrue("the fast search is on at the stand-in", StandInStart.waitUntil { fastSearch["is_enabled"].asBoolean })
    }

    /** The Center filter (5 km, Center sector) switched on for the ether from the list (TCP 55): the offers list keeps the one broadcast order it lets through. */
    @Test
    @Config(qualifiers = "h1200dp") // the list shows (composes) both orders
    fun aFilterSwitchedOnForTheEtherNarrowsTheOffersList() {
        val main = OnlineDriver.logIn().first
        assertTrue("the driver is connected", StandInStart.waitUntil(60) { OnlineDriver.ID in StandInStart.standIn.tcp.connected })
        val status = StandInStart.standIn.section("tcp").getAsJsonObject("driver_status")
        main.findViewById<android.view.ViewGroup>(R.id.driverStateSwitch).getChildAt(0).performClick()
        assertTrue("online", StandInStart.waitUntil { status[OnlineDriver.ID]?.asString == "advanced" })
        main.findViewById<View>(R.id.cardSection).findViewById<View>(R.id.etherBox).performClick()
        val ether = StandInStart.open(StandInStart.next(main))
        // The second order comes a second after the first; the list lays it out on the next frame's drawing, which
        // only the shared helper does here.
        StandInStart.shows(ether, "Lesi Ukrainky Blvd, 5", "Heroiv Dnipra St, 31")

        main.findViewById<View>(R.id.filtersBox).performClick()
        val filters = StandInStart.open(StandInStart.next(main))
        row(filters, "Center, 5 km").findViewById<RadioButton>(R.id.option_two).performClick()
        assertTrue("the filter is on for the ether at the stand-in", StandInStart.waitUntil { center()["for_broadcast"].asBoolean })
        // The order 7.6 km away in Obolon goes; the one in the Center, 0.9 km away, stays.
        assertTrue(StandInStart.texts(ether).toString(), StandInStart.waitUntil { "Heroiv Dnipra St, 31" !in MoneyScreens.shown(ether, "Lesi Ukrainky Blvd, 5") })
        assertTrue(StandInStart.texts(ether).toString(), "Lesi Ukrainky Blvd, 5" in StandInStart.texts(ether))
    }

    /** An ether order of the test's own (multiplier 1.6, its pickup 800 m away, its rider's 317 trips and 4.75) opened from the offers list: its details show them, and no offer's Decline. */
    @Test
    @Config(shadows = [ua.com.evrivel.uklondriver.StartTest.Keyguard::class]) // the details show over the lock screen
    fun anEtherOrdersDetailsShowItsMultiplierAndItsRider() {
        val riders = StandInStart.standIn.section("ride").getAsJsonObject("riders")
        riders.add("r-8", com.google.gson.JsonParser.parseString("""{"name": "Taras", "rating": 4.75, "order_statistics": {"completed": 317}}"""))
        val etherOrders = StandInStart.standIn.section("main").getAsJsonArray("ether")
        val saved = etherOrders[0]
        etherOrders.set(0, saved.deepCopy().asJsonObject.apply { addProperty("id", "ether-7409"); addProperty("rider_id", "r-8"); addProperty("surge_multiplier", 1.6); addProperty("to_pickup_meters", 800) })
        try {
            val main = OnlineDriver.logIn().first
            assertTrue("the driver is connected", StandInStart.waitUntil(60) { OnlineDriver.ID in StandInStart.standIn.tcp.connected })
            StandInStart.locate(50.45, 30.52)
            main.findViewById<android.view.ViewGroup>(R.id.driverStateSwitch).getChildAt(0).performClick()
            main.findViewById<View>(R.id.cardSection).findViewById<View>(R.id.etherBox).performClick()
            val ether = StandInStart.open(StandInStart.next(main))
            StandInStart.shows(ether, "Lesi Ukrainky Blvd, 5")
            StandInStart.click(ether, "Lesi Ukrainky Blvd, 5")
            val details = StandInStart.open(StandInStart.next(ether))
            val header = MoneyScreens.binding<app.binding.ArrivalTimeBinding>(details)
            fun shown() = listOf(header.panelBinding.tvMultiplier, header.panelBinding.tvDistanceToClient, header.sheetBinding.priceText, header.sheetBinding.feeText)
                .map { if (it.isShown) it.text.toString() else null }
            StandInStart.waitUntil { shown() == listOf("1.6", "800 m", "Trips 317", "4.75") }
            assertEquals(StandInStart.standIn.http.log.takeLast(6).toString(), listOf("1.6", "800 m", "Trips 317", "4.75"), shown())
            assertTrue(StandInStart.texts(details).toString(), details.getString(R.string.decline) !in StandInStart.texts(details))
        } finally {
            etherOrders.set(0, saved)
            riders.remove("r-8")
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
