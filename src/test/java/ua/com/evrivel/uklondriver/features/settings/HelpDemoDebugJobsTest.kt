package ua.com.evrivel.uklondriver.features.settings

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.MoneyScreens.fromMenu
import ua.com.evrivel.uklondriver.MoneyScreens.tap
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.RecordsScreens.answered
import ua.com.evrivel.uklondriver.RecordsScreens.item
import ua.com.evrivel.uklondriver.RecordsScreens.views
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.features.demo.loadordererror.LoadDemoOrderErrorActivity

/**
 * Issue 24 jobs 2-3: the driver's help (the registration status's social networks) and the demo (training) order, from the
 * about screen of the driver's menu, each after a login against the stand-in.
 * The main screen opened for the demo shows the demo's start screen once the demo order loads, and LoadDemoOrderError
 * when the stand-in refuses it (issue 37 part 3).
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
    fun theAboutScreensDemoRowStartsTheDemoOnTheMainScreenWithTheStandInsDemoOrder() {
        demoOffered()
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
