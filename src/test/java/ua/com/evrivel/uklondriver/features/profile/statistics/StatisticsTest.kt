/*
 * Robolectric tests that drive the statistics, karma and courier statistics screens through the
 * StandInStart, RecordsScreens and MoneyScreens helpers, and check both what the screens show and
 * which requests answered() logs. Several tests edit JSON sections of StandInStart.standIn that
 * every test shares. Karma and support-phone edits are undone in finally blocks. The two-fleet and
 * courier-trip edits are saved into fields instead, and closeScreens puts them back after
 * super.closeScreens. JUnit builds a new instance for each test, so those fields start null, and
 * closeScreens only restores what the running test saved.
 */
package ua.com.evrivel.uklondriver.features.profile.statistics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.RecordsScreens.answered
import ua.com.evrivel.uklondriver.RecordsScreens.follow
import ua.com.evrivel.uklondriver.RecordsScreens.mainScreen
import ua.com.evrivel.uklondriver.RecordsScreens.menu
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.CourierStatisticsActivity
import ua.com.evrivel.uklondriver.features.uklonkarma.EvrivelKarmaActivity
import android.view.ViewGroup
import android.app.Activity
import android.widget.ImageButton
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.runBlocking
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.MoneyScreens
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import ua.com.evrivel.uklondriver.features.profile.fleets.FleetsActivity
import ua.com.evrivel.uklondriver.features.profile.statistics.multiwallets.MultiRenvoToActivity
import mocklocation.Strings
import androidx.compose.ui.semantics.SemanticsProperties
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.RecordsScreens
import android.widget.TextView
import ua.com.evrivel.uklondriver.base.presentation.views.common.ImageTextValueView

/** The driver's statistics of today and by wallet, the fleets' bonuses, karma and the courier's statistics from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StatisticsTest : StandInStart.TestBase() {
    @Test
    fun theWalletsStatisticsOpenFromTheMenuForTodayAndForAnotherPeriod() {
        val main = mainScreen()
        // The main screen's earnings read the same statistics.
        fun loads() = answered("GET /api/v1/fleets/fleet-kyiv-1/wallets/wallet-driver-1/statistics 200").size
        // Waits for the main screen's own statistics request first, so the count taken next
        // already includes it and a later rise can only come from the statistics screen.
        StandInStart.waitUntil { loads() > 0 }
        val before = loads()
        val statistics = follow(main) { main.findViewById<ViewGroup>(R.id.statisticsCell).performClick() }
        assertEquals(StatisticsActivity::class.java, statistics.javaClass)
        // A count above before proves the opened screen fetched its statistics itself instead of
        // reusing the main screen's load.
        assertTrue(StandInStart.waitUntil { loads() > before })
        MoneyScreens.shown(statistics, statistics.getString(Strings.statisticsToday))

        // The ranges sheet animates while it opens: frames come as the clock is stepped, as on a device.
        ShadowChoreographer.setPaused(true)
        // A new baseline, taken after the choreographer is paused, so the reload caused by picking
        // a range can be told apart.
        val today = loads()
        MoneyScreens.tap(statistics, statistics.getString(Strings.statisticsToday))
        // The sheet is a window of its own, its rows laid out frame by frame.
        val lastMonth = statistics.getString(R.string.statistic_filters_dialog_title_last_month)
        // The waitUntil result is asserted, so a sheet whose row never appears fails here rather
        // than at the click.
        assertTrue(StandInStart.waitUntil { lastMonth in StandInStart.texts(statistics) })
        StandInStart.click(statistics, lastMonth)
        assertTrue(StandInStart.waitUntil { loads() > today })
        assertTrue(statistics.getString(Strings.statisticsLastMonth) in MoneyScreens.shown(statistics, statistics.getString(Strings.statisticsLastMonth)))
    }

    /**
     * Removing index 1 in closeScreens drops only the fleet inTwoFleets appended, and that holds
     * only while the driver has exactly one fleet before it.
     */
    private val fleets = StandInStart.standIn.section("drivers").getAsJsonObject("5f0c8a52-3b1e-4d2a-9c47-8e6b1d2f3a90").getAsJsonArray("fleets")
    private val session = StandInStart.standIn.section("session")
    /**
     * Stays null unless inTwoFleets ran, and closeScreens uses that as its cue to undo the
     * two-fleet edit.
     */
    private var vehicle: JsonElement? = null

    /** The stored driver in a second fleet (Lviv Park, wallet-driver-2), driving a vehicle of neither: no one wallet is his. */
    private fun inTwoFleets() {
        // Copied before the edit, so the saved vehicle keeps its old fleet_id; without the copy
        // the restore would put the edited object back.
        vehicle = session["vehicle"].deepCopy()
        // A fleet id that matches neither of the driver's fleets, so no single wallet belongs to
        // the vehicle.
        session.getAsJsonObject("vehicle").addProperty("fleet_id", "fleet-private-7")
        fleets.add(JsonObject().apply {
            addProperty("id", "fleet-lviv-2"); addProperty("wallet_id", "wallet-driver-2"); addProperty("name", "Lviv Park")
            addProperty("signal", 9120); addProperty("region_id", 1); addProperty("is_private", false); addProperty("type", "commercial")
        })
    }

    /**
     * Looked up on each call rather than held, because closeScreens swaps in a new object and a
     * held reference would point at the detached one.
     */
    private fun courierTrips() = StandInStart.standIn.section("records").getAsJsonObject("courier_statistics").getAsJsonObject("calculated_statistics")
    private var courierTrips: JsonObject? = null

    override fun closeScreens() {
        super.closeScreens()
        // session.add replaces the edited vehicle with the saved copy, and fleets.remove(1) drops
        // the appended Lviv fleet.
        vehicle?.let { session.add("vehicle", it); fleets.remove(1) }
        courierTrips?.let { StandInStart.standIn.section("records").getAsJsonObject("courier_statistics").add("calculated_statistics", it) }
    }

    /** The news' links to statistics and to bonuses: a driver of two fleets chooses the wallet (MultiRenvoTo) and the fleet (Fleets). */
    @Test
    fun aDriverOfTwoFleetsChoosesTheWalletOfTheStatisticsAndTheFleetOfTheBonuses() {
        // The data is edited before mainScreen, so it is already in place when the screens first
        // read it.
        inTwoFleets()
        val main = mainScreen()
        val news = follow(main) { menu(main).openNotifications() }
        // Opens the news item with this title, then its read-all link, and returns whatever screen
        // that link leads to.
        fun link(title: String): android.app.Activity {
            val details = follow(news) { StandInStart.click(news, title) }
            return follow(details) { StandInStart.click(details, details.getString(R.string.quotes_read_all_on_site)) }
        }
        val wallets = link("Your statistics")
        assertEquals(MultiRenvoToActivity::class.java, wallets.javaClass)
        // The wallet row's label is the fleet name followed by the lower-cased wallet label.
        val statistics = follow(wallets) { MoneyScreens.tap(wallets, "Lviv Park " + wallets.getString(R.string.wallet_fleet_label).lowercase()) }
        assertEquals(StatisticsActivity::class.java, statistics.javaClass)
        // The request names fleet-lviv-2 and wallet-driver-2, which shows the chosen row carried
        // through to the statistics screen.
        assertTrue(StandInStart.waitUntil { answered("GET /api/v1/fleets/fleet-lviv-2/wallets/wallet-driver-2/statistics 200").isNotEmpty() })

        // This local shadows the fleets field, which is not touched here.
        val fleets = link("Weekend bonus")
        assertEquals(FleetsActivity::class.java, fleets.javaClass)
        MoneyScreens.tap(fleets, "Lviv Park " + fleets.getString(R.string.fleet).lowercase())
        // The intent started by tapping the fleet must carry that fleet's wallet id.
        assertEquals("wallet-driver-2", StandInStart.next(fleets).getStringExtra("WALLET_ID_EXTRA"))
    }

    /** Karma 73 of 873 completed, 44 rejected and 21 cancelled orders, counted over the last 80 (this test's). */
    @Test
    fun karmaShowsTheRegionsSettings() {
        val driver = StandInStart.standIn.section("drivers").getAsJsonObject("5f0c8a52-3b1e-4d2a-9c47-8e6b1d2f3a90")
        val settings = StandInStart.standIn.section("records").getAsJsonObject("karma_settings")
        val karma0 = driver["karma"].deepCopy()
        // Keeps the original element itself, and the finally block restores it with add.
        val limit = settings["limit_orders_count"]
        driver.add("karma", com.google.gson.JsonParser.parseString("""{"value": 73, "group_code": "medium", "orders_statistics": {"completed": 873, "canceled": 21, "rejected": 44}}"""))
        settings.addProperty("limit_orders_count", 80)
        // These edits are undone in finally and not in closeScreens, so they are put back even
        // when an assertion fails.
        try {
            val main = mainScreen()
            val karma = follow(main) { menu(main).openKarma() }
            assertEquals(EvrivelKarmaActivity::class.java, karma.javaClass)
            assertTrue(answered("GET /api/v1/regions/1/karma-settings 200").isNotEmpty())
            // Each count beside its title, on its row.
            assertTrue(StandInStart.waitUntil { "873" in StandInStart.texts(karma) })
            StandInStart.idle(0.5)
            val rows = RecordsScreens.views(karma).filterIsInstance<ImageTextValueView>().filter { it.isShown }
            for ((title, value) in listOf(R.string.karma_value_title to "73", R.string.completed to "873", R.string.karma_rejected_title to "44", R.string.karma_canceled_title to "21")) {
                // single fails both when no shown row has the title and when more than one does.
                val row = rows.single { it.findViewById<TextView>(R.id.title).text.toString() == karma.getString(title) }
                val (label, shown) = listOf(R.id.title, R.id.value).map { StandInStart.box(row.findViewById<TextView>(it)) }
                assertEquals(value, row.findViewById<TextView>(R.id.value).text.toString())
                // The label must have width, end at or before the value's left edge and overlap it
                // vertically: a label spanning 0..100 with its value at left 120 passes, while a
                // value wrapped below its label fails the overlap.
                assertTrue("$title $label, $value $shown", label.width() > 0 && label.right <= shown.left && shown.top < label.bottom && label.top < shown.bottom)
            }
            StandInStart.shows(karma, "Orders counted: 80")
        } finally {
            driver.add("karma", karma0)
            settings.add("limit_orders_count", limit)
        }
    }

    /**
     * Karma's content takes a finger's touch; the screen is left by its toolbar's arrow, then by back, back to the
     * main screen, which opens it again. From a fresh install karma's first bubble shows its close image, whose
     * touch and the skip dialog's confirm end the tour; the second opening shows no bubble.
     */
    @Test
    fun karmaIsLeftByBackAndByItsArrow() {
        // A fresh install makes the onboarding bubble appear on the first opening only; it is
        // called again at the end so later tests start from the same state.
        StandInStart.freshInstall()
        val main = mainScreen()
        // Index 0 touches the toolbar's only ImageButton, the arrow, and index 1 goes through the
        // back dispatcher, so each way of leaving gets one opening.
        val leave = listOf<(Activity) -> Unit>({ StandInStart.touch(RecordsScreens.views(RecordsScreens.views(it).filterIsInstance<Toolbar>().single()).filterIsInstance<ImageButton>().single()) },
            { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() })
        for ((opening, way) in leave.withIndex()) {
            val karma = follow(main) { menu(main).openKarma() }
            // Loaded: the refresh indicator, on while karma loads, is off.
            assertTrue(StandInStart.waitUntil { !karma.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing })
            StandInStart.idle(1.0)
            val bubble = karma.getString(R.string.onboarding_loaded_title)
            // The bubble is present exactly when this is the first opening.
            assertEquals(opening == 0, bubble in StandInStart.texts(karma))
            if (opening == 0) {
                val head = RecordsScreens.views(karma).filterIsInstance<TextView>().single { it.text == bubble }.parent as ViewGroup
                // The last clickable ImageView inside the bubble's head is taken as its close
                // image.
                val close = RecordsScreens.views(head).filterIsInstance<android.widget.ImageView>().last { it.hasOnClickListeners() }
                assertTrue(close.isShown && close.width > 0 && close.drawable != null)
                // The content view's child count is recorded before closing, so the overlay's
                // removal can be checked as one child fewer.
                val (content, laidOver) = karma.findViewById<ViewGroup>(android.R.id.content).let { it to it.childCount }
                StandInStart.touch(close)
                val skip = org.robolectric.shadows.ShadowDialog.getLatestDialog()
                assertEquals(karma.getString(R.string.map_onboarding_title), skip.findViewById<TextView>(R.id.tvTitle).text.toString())
                // The confirm button's text is checked before it is touched, and touching it ends
                // the tour.
                StandInStart.touch(skip.findViewById<TextView>(R.id.btnConfirm).also { assertEquals(karma.getString(R.string.confirm), it.text.toString()) })
                // The bubble's dimmed overlay is gone with it.
                assertTrue(content.childCount == laidOver - 1 && bubble !in StandInStart.texts(karma))
            }
            // Touching karma's content checks that it accepts a finger before the screen is left.
            StandInStart.touch(karma.findViewById(R.id.secondValue))
            way(karma)
            assertTrue(karma.isFinishing && !main.isFinishing)
        }
        StandInStart.freshInstall()
    }

    /** Karma's Call support, touched, lists the stand-in's care phones (this test's) in a sheet; a phone touched dials it. */
    @Test
    fun karmasCallSupportListsTheCarePhonesAndOneDials() {
        val contacts = StandInStart.standIn.section("help").getAsJsonObject("drivercare_contacts")
        val phones = contacts["phones"].deepCopy()
        contacts.add("phones", com.google.gson.JsonParser.parseString("""["+380931110077", "+380501110077"]"""))
        val main = mainScreen()
        // A driver past karma's onboarding, kept as the tour's end keeps it: no bubble lies over Call support.
        runBlocking { (main.application as DIAware).di.direct.instance<app.settings.SettingsStore>().clearCityPin() }
        try {
            val karma = follow(main) { menu(main).openKarma() }
            // The count of contacts requests before the touch; a higher count afterwards proves
            // the touch fetched the phones.
            val asked = answered("GET /api/v1/drivercare/contacts 200").size
            StandInStart.touch(karma.findViewById(R.id.actionButton))
            assertTrue(StandInStart.waitUntil { answered("GET /api/v1/drivercare/contacts 200").size > asked })
            val sheet = RecordsScreens.sheet(karma)
            // The sheet must hold one row per phone, in the order given.
            assertEquals(listOf(listOf("+380931110077"), listOf("+380501110077")), StandInStart.rows(sheet))
            StandInStart.touch(sheet.getChildAt(1).findViewById(R.id.title))
            val dial = StandInStart.next(karma)
            // Touching the second row dials that row's phone through ACTION_DIAL with a tel: URI.
            assertEquals(android.content.Intent.ACTION_DIAL to "tel:+380501110077", dial.action to dial.data.toString())
        } finally {
            contacts.add("phones", phones)
            StandInStart.freshInstall()
        }
    }

    /** The period chip's label (Today) reads on its fill. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun courierStatisticsOpenFromTheMenuForTheWallet() {
        // The courier's trips took 777 minutes and 152.4 km.
        courierTrips = courierTrips().deepCopy()
        // 777 minutes is 12 × 60 + 57, so the screen should read 12 h 57 min.
        courierTrips().addProperty("total_trips_duration_minutes", 777)
        // 152400 meters is shown as 152.4 km.
        courierTrips().addProperty("total_distance_meters", 152400)
        val main = mainScreen(courier = true)
        val statistics = follow(main) { MoneyScreens.tap(main, main.getString(R.string.statisticsTitle)) }
        assertEquals(CourierStatisticsActivity::class.java, statistics.javaClass)
        // The request may carry extra text after its path, so any logged line ending in a 200
        // status counts.
        assertTrue(answered("GET /api/v1/courier-fleets/courier-fleet-1/wallets/wallet-courier-1/statistics").any { it.endsWith(" 200") })
        // Each row's title, its value beside it.
        assertTrue("12 h 57 min" in MoneyScreens.shown(statistics, "12 h 57 min"))
        for ((title, value) in listOf(R.string.durationTitle to "12 h 57 min", R.string.ordersAmountTitle to "152.4 km")) {
            // Bounds come from the semantics node whose text list contains the title, and the
            // value is found the same way; both must satisfy the same side-by-side check as the
            // karma rows.
            val row = StandInStart.node(statistics, statistics.getString(title)) { statistics.getString(title) in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } }.boundsInRoot
            val shown = StandInStart.node(statistics, value) { value in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } }.boundsInRoot
            assertTrue("$title $row, $value $shown", row.width > 0 && row.right <= shown.left && shown.top < row.bottom && row.top < shown.bottom)
        }
        val chip = StandInStart.node(statistics, "the period chip") { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() == "Today" }
        val label = chip.boundsInWindow
        // The whole window is drawn into a bitmap, and the NATIVE graphics mode makes its pixels
        // real colours.
        val drawn = statistics.window.decorView.let { android.graphics.Bitmap.createBitmap(it.width, it.height, android.graphics.Bitmap.Config.ARGB_8888).apply { it.draw(android.graphics.Canvas(this)) } }
        // The fill is sampled 4 px inside the left edge of the nearest clickable ancestor, at the
        // label's vertical centre, which lands on the chip's background rather than its text.
        val fill = drawn.getPixel(generateSequence(chip) { it.parent }.first { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config }.boundsInWindow.left.toInt() + 4, label.center.y.toInt())
        // Every pixel inside the label's bounds is compared against the fill, and the highest
        // contrast, which comes from the glyphs, is kept.
        val best = (label.left.toInt() until label.right.toInt()).flatMap { x -> (label.top.toInt() until label.bottom.toInt()).map { y -> drawn.getPixel(x, y) } }
            .maxOf { androidx.core.graphics.ColorUtils.calculateContrast(it, fill) }
        // 4.5 is the WCAG AA minimum contrast for normal text, and ColorUtils.calculateContrast
        // computes that same ratio.
        assertTrue("$best", best >= 4.5)
    }
}
