package ua.com.evrivel.uklondriver.features.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation4.NavigationApp
import app.settings.SettingsStore
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.util.Locale
import ua.com.evrivel.uklondriver.MoneyScreens.fromMenu
import ua.com.evrivel.uklondriver.MoneyScreens.tap
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.RecordsScreens
import ua.com.evrivel.uklondriver.RecordsScreens.answered
import ua.com.evrivel.uklondriver.RecordsScreens.item
import ua.com.evrivel.uklondriver.RecordsScreens.views
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.features.demo.activeorder.DemoActiveOrderActivity
import ua.com.evrivel.uklondriver.features.demo.loadordererror.LoadDemoOrderErrorActivity
import ua.com.evrivel.uklondriver.features.demo.orderdetails.DemoOrderDetailsActivity
import ua.com.evrivel.uklondriver.features.demo.orderfinished.DemoOrderFinishedActivity
import ua.com.evrivel.uklondriver.features.main.MainActivity

/**
 * The driver's help (the registration status's social networks) and the demo (training) order, from the
 * about screen of the driver's menu, each after a login against the stand-in.
 * The main screen opened for the demo shows the demo's start screen once the demo order loads, and LoadDemoOrderError
 * when the stand-in refuses it; the start bubble's target opens the demo order's details, whose steps
 * lead through the demo's active and finished order back to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class HelpDemoDebugJobsTest : StandInStart.TestBase() {
    private val app = RuntimeEnvironment.getApplication()
    private val saved = listOf("session", "demo_orders").associateWith { standIn.section(it).deepCopy() }

    /** The driver's demo onboarding at the stand-in, skipped before: the about screen offers the demo again. */
    private fun demoOffered() = standIn.section("session").getAsJsonArray("onboardings").add(JsonObject().apply {
        addProperty("key", "demo")
        addProperty("status", "skipped")
        addProperty("index", 3)
    })

    @Test
    // Texts measured with their font, as a device does: the balloon's caption and warning share one row.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAboutScreensDemoRowStartsTheDemoOnTheMainScreenWithTheStandInsDemoOrder() {
        demoOffered()
        // The region's demo order, with a price, a pickup comment and sectors of this test's own.
        val order = standIn.section("demo_orders").getAsJsonObject("1").getAsJsonObject("order")
        standIn.section("demo_orders").getAsJsonObject("1").getAsJsonObject("additional_info").getAsJsonObject("sectors")
            .apply { addProperty("start_name", "Podil"); addProperty("end_name", "Obolon") }
        order.getAsJsonObject("cost").addProperty("amount", 240.0)
        order.getAsJsonObject("decomposed_price").addProperty("cash", 240.0)
        order.getAsJsonObject("route").getAsJsonArray("route_points")[0].asJsonObject.addProperty("comment", "Under the clock")
        // The driver's navigator, chosen in the settings: the demo ends with its dialog (without one, the navigator's onboarding follows).
        runBlocking { (app as DIAware).di.direct.instance<SettingsStore>().setNavigationTarget(NavigationApp.WAZE) }
        StandInStart.mapsModule()
        // The demo offer's accept button turns an endless spinner: Robolectric's choreographer, unpaused, runs each frame
        // at once and moves the clock on, so the looper never went idle; paused, frames follow the clock.
        ShadowChoreographer.setPaused(true)
        val about = fromMenu(StandInStart.logIn(DRIVER), "Sidebar about service cell")
        tap(about, app.getString(R.string.demoTitleTxt))
        // The main screen opened for the demo loads the region's demo order from the stand-in.
        val main = StandInStart.next(about)
        assertTrue(main.getBooleanExtra("EXTRA_START_DEMO_ONBOARDING", false))
        val screen = StandInStart.open(main)
        assertTrue(standIn.http.log.toString(), StandInStart.waitUntil { answered("GET /api/v1/onboarding-demo-order 200").isNotEmpty() })
        // With the demo order loaded, the demo's start screen: its first bubble on the status button, with the chain of orders' title.
        assertTrue(StandInStart.texts(screen).toString(), StandInStart.waitUntil {
            StandInStart.texts(screen).containsAll(listOf(app.getString(R.string.demoFirstBubble), app.getString(R.string.methodInformerChainTitle)))
        })
        // A tap on the bubble's target, the status button, as a finger's reaches the overlay: the demo order's details open.
        val button = screen.findViewById<View>(R.id.statusButton)
        val at = Rect().also { button.getGlobalVisibleRect(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at.exactCenterX(), at.exactCenterY(), 0))
        }
        val details = StandInStart.open(StandInStart.started(DemoOrderDetailsActivity::class.java))
        // The main screen under it stops, as a phone stops a screen that another covers.
        val first = StandInStart.opened.first { it.get() === screen }.pause().stop()
        StandInStart.shows(details, "Under the clock", "Podil", "Obolon")
        // Its offer type, its payment (the cash and the wallet's share, each with what it is) and its time to the pickup with its unit.
        StandInStart.shows(details, "Offer type", "Regular order", "The customer will pay", "240 ₴ in cash. 0 ₴ to your balance. ", "0 min")
        // Its balloons' steps, each its title and text with Next, then the tap to accept: the demo's active order.
        val next = app.getString(R.string.order_detail_ready_feed_subtitle)
        listOf(
            R.string.details_main_info_step_section_title to R.string.details_main_info_step_section_description,
            R.string.details_offer_section_step_title to R.string.details_offer_section_step_description,
            R.string.details_payment_and_rider_step_section_title to R.string.details_payment_and_rider_step_section_description,
        ).forEach { (title, text) ->
            // The offer step's balloon: the destination offer card's caption and its warning, each whole on its one line.
            if (title == R.string.details_offer_section_step_title) listOf("Offer to your destination", "Preview only").forEach { shown ->
                assertTrue(StandInStart.waitUntil { shown in StandInStart.texts(details) })
                val node = StandInStart.node(details, shown) { shown in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() }
                val layout = StandInStart.textLayout(node)
                assertTrue("$shown cut to ${node.size.width}px", layout.multiParagraph.maxIntrinsicWidth <= node.size.width)
            }
            tapOnceShown(details, next, app.getString(title), app.getString(text))
        }
        tap(details, app.getString(R.string.msg_tap_to_accept))
        val active = StandInStart.open(StandInStart.started(DemoActiveOrderActivity::class.java))
        tapOnceShown(active, next, app.getString(R.string.swipe_to_start), app.getString(R.string.activate_groceried_service_description))
        // The status button through the ride's statuses: the demo's finished order, paid in cash.
        listOf(R.string.set_on_the_way, R.string.set_passenger_sat, R.string.set_arrived_at_point).forEach { tap(active, app.getString(it)) }
        val finished = StandInStart.open(StandInStart.started(DemoOrderFinishedActivity::class.java))
        StandInStart.shows(finished, "Cash payment", String.format(Locale.US, app.getString(R.string.paysum_Format), "240", "\u20b4"))
        // The payment block's header, whole, reads on the block's ground drawn beside it.
        val header = StandInStart.node(finished, "the payment block's header") { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() == "Cash payment" }.boundsInWindow
        val drawn = finished.window.decorView.let { android.graphics.Bitmap.createBitmap(it.width, it.height, android.graphics.Bitmap.Config.ARGB_8888).apply { it.draw(android.graphics.Canvas(this)) } }
        val ground = drawn.getPixel(header.left.toInt() - 4, header.center.y.toInt())
        val text = (header.left.toInt() until header.right.toInt()).flatMap { x -> (header.top.toInt() until header.bottom.toInt()).map { y -> drawn.getPixel(x, y) } }
            .maxBy { androidx.core.graphics.ColorUtils.calculateContrast(it, ground) }
        val contrast = androidx.core.graphics.ColorUtils.calculateContrast(text, ground)
        assertTrue("%06X on %06X: %.2f".format(text and 0xFFFFFF, ground and 0xFFFFFF, contrast), contrast >= 4.5)
        tapOnceShown(finished, next, app.getString(R.string.delivery_completed), app.getString(R.string.order_detail_delivered_subtitle))
        // The demo's success dialog: the demo is completed at the stand-in, and its button leads back to the main screen.
        tapOnceShown(finished, app.getString(R.string.got_it), app.getString(R.string.demo_successfully_title))
        val again = StandInStart.next(finished)
        assertEquals(MainActivity::class.java.name, again.component?.className)
        val demo = standIn.section("session").getAsJsonArray("onboardings").map { it.asJsonObject }.first { it["key"].asString == "demo" }
        assertEquals("completed", demo["status"].asString)
        // Back from that main screen shows the one the demo started from; neither keeps the demo's first bubble,
        // its shade or the Status button, and the menu button opens the menu.
        val second = StandInStart.open(again)
        val shown = { main: Activity -> listOf(app.getString(R.string.demoFirstBubble) in StandInStart.texts(main), "Status" in StandInStart.texts(main), shades(main)) }
        assertEquals(listOf(false, false, emptyList<String>()), shown(second))
        (second as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        first.restart().resume()
        StandInStart.idle(1.0)
        assertEquals(listOf(true, false, false, emptyList<String>()), listOf(second.isFinishing) + shown(screen))
        RecordsScreens.openMenuByTouch(screen)
        StandInStart.onScreen(screen.findViewById(R.id.drawer), app.getString(R.string.drawer_wallet), app.getString(R.string.drawer_trips))
    }

    /** The translucent colours laid over [main]'s whole content: a bubble's shade. */
    private fun shades(main: Activity) = main.findViewById<android.view.ViewGroup>(android.R.id.content).let { content ->
        views(content).filter { it.isShown && it.width == content.width && it.height == content.height }
            .mapNotNull { (it.background as? android.graphics.drawable.ColorDrawable)?.color }.filter { android.graphics.Color.alpha(it) in 1..254 }.map { "#%08X".format(it) }
    }

    /** Taps [text] on [screen] (a balloon is its popup window) once it shows [after] too. */
    private fun tapOnceShown(screen: Activity, text: String, vararg after: String) {
        assertTrue(StandInStart.texts(screen).toString(), StandInStart.waitUntil { StandInStart.texts(screen).containsAll(after.toList() + text) })
        StandInStart.click(screen, text)
    }

    /** The demo's first bubble stands over the Status button, shown under it only; its close image leaves the main screen without it. */
    @Test
    fun theDemosFirstBubbleStandsOverTheStatusButtonAndItsCloseLeavesTheMainScreenWithoutIt() {
        demoOffered()
        val about = fromMenu(StandInStart.logIn(DRIVER), "Sidebar about service cell")
        tap(about, app.getString(R.string.demoTitleTxt))
        val screen = StandInStart.open(StandInStart.next(about))
        val first = app.getString(R.string.demoFirstBubble)
        assertTrue(StandInStart.texts(screen).toString(), StandInStart.waitUntil { first in StandInStart.texts(screen) })
        val bubble = views(screen.window.decorView).filterIsInstance<TextView>().single { it.text.toString() == first }.parent as View
        val button = screen.findViewById<View>(R.id.statusButton)
        assertEquals(listOf(true, StandInStart.box(button).top), listOf(button.isShown, StandInStart.box(bubble).bottom))
        StandInStart.touch(views(bubble).filterIsInstance<ImageView>().single { it.hasOnClickListeners() })
        assertEquals(listOf(false, false), listOf(first in StandInStart.texts(screen), "Status" in StandInStart.texts(screen)))
    }

    @Test
    fun aRefusedDemoOrderShowsTheErrorAndARetryAfterTheStandInHasOneStartsTheDemo() {
        demoOffered()
        val about = fromMenu(StandInStart.logIn(DRIVER), "Sidebar about service cell")
        val regions = standIn.section("demo_orders").deepCopy()
        standIn.section("demo_orders").remove("1")
        val asked = answered("GET /api/v1/onboarding-demo-order").size
        tap(about, app.getString(R.string.demoTitleTxt))
        StandInStart.open(StandInStart.next(about))
        // The main screen's load of the region's demo order is refused: the app's error screen opens.
        val error = StandInStart.open(StandInStart.started(LoadDemoOrderErrorActivity::class.java))
        assertEquals(listOf("GET /api/v1/onboarding-demo-order 404"), answered("GET /api/v1/onboarding-demo-order").drop(asked))
        StandInStart.shows(error, app.getString(R.string.txt_title_demo_mode), app.getString(R.string.txt_retry))
        tap(error, app.getString(R.string.txt_retry))
        assertTrue(StandInStart.waitUntil { app.getString(R.string.txt_demo_error_dialog_title) in StandInStart.texts(error) })
        assertEquals(listOf("GET /api/v1/onboarding-demo-order 404", "GET /api/v1/onboarding-demo-order 404"), answered("GET /api/v1/onboarding-demo-order").drop(asked))
        StandInStart.putBack("demo_orders", regions)
        tap(error, app.getString(R.string.txt_retry))
        val main = StandInStart.next(error)
        assertTrue(main.getBooleanExtra("EXTRA_START_DEMO_ONBOARDING", false))
    }

    @Test
    fun theRegistrationStatusOpensTheStandInsSocialNetworksAndOneTappedOpensItsPage() {
        val status = StandInStart.logIn(NO_FLEET) as FragmentActivity
        status.findViewById<View>(R.id.n_7f09029d).performClick()
        StandInStart.idle(1.0)
        val sheet = status.supportFragmentManager.fragments.single { it.javaClass.simpleName == "DriverSocialNetworkSheet" }
        val list = views(sheet.requireView()).filterIsInstance<RecyclerView>().single()
        assertTrue(StandInStart.waitUntil { list.adapter?.itemCount == 2 })
        val networks = standIn.section("session").getAsJsonObject("resources").getAsJsonObject("social_networks")
        // Telegram first, as the sheet orders them; its page opens.
        views(item(list, 0)).first { it.hasOnClickListeners() }.performClick()
        val page = StandInStart.next(status)
        assertTrue(page.toString(), page.dataString == networks["telegram"].asString || page.getStringExtra("extra_url") == networks["telegram"].asString)
    }

    override fun closeScreens() {
        super.closeScreens()
        StandInStart.freshInstall()
        saved.forEach { (name, section) -> StandInStart.putBack(name, section) }
    }

    private companion object {
        const val DRIVER = "+380501234567"
        const val NO_FLEET = "+380961234567"
    }
}
