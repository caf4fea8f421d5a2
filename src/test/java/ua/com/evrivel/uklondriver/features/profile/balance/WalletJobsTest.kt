package ua.com.evrivel.uklondriver.features.profile.balance

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.auth.AccessToken
import app.settings.SettingsStore
import app.ui3.Launcher
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.evrivel.uklondriver.App
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.next
import ua.com.evrivel.uklondriver.StandInStart.open
import ua.com.evrivel.uklondriver.StandInStart.standIn
import java.net.HttpURLConnection
import java.net.URL

/** The wallet jobs of a driver, from the main screen against the back-end stand-in (its "wallets" data). */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    private val app = ApplicationProvider.getApplicationContext<App>()

    @After
    fun closeScreens() = StandInStart.closeAll()

    /** The stored session of data.json's driver: the start opens the main screen. */
    private fun mainScreen(): Activity {
        runBlocking { app.di.direct.instance<SettingsStore>().setAuthToken(AccessToken("stored-driver-access", "stored-driver-refresh", "driver", "bearer", 3600, "", "")) }
        return open(next(open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)))
    }

    @Test
    fun topUpThroughThePaymentPageChangesTheBalanceShownInTheWallet() {
        val main = mainScreen()
        Launcher.startWalletDetailsActivity(main, "wallet-driver-1")
        val wallet = open(next(main))
        assertTrue(texts(wallet).any { "1 250.50" in it })

        click(wallet, app.getString(R.string.wallet_action_refill_wallet_title).replace(" ", "\n"))
        // The payment systems: the card (its provider is data.json's fondy); no Google Pay, whose stand-in is not ready to pay.
        val systems = open(next(wallet))
        assertTrue(texts(systems).none { it == app.getString(R.string.pay_google_item_label) })
        click(systems, app.getString(R.string.card_label))
        val refill = open(next(systems))
        val amount = refill.findViewById<EditText>(R.id.inputField)
        // Below the top-up method's minimum (50 in data.json): the app's message, and nothing is sent.
        amount.setText("20")
        StandInStart.idle(1.0)
        val error = refill.findViewById<TextView>(R.id.transferMoneySumErrorText)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(app.getString(R.string.cash_amount_less_than, app.getString(R.string.min_amount), "50", ""), error.text.toString())
        assertTrue(!refill.findViewById<View>(R.id.continueButton).isEnabled)

        amount.setText("300")
        StandInStart.idle(1.0)
        refill.findViewById<View>(R.id.continueButton).performClick()
        val web = open(next(refill, "WebActivity"))
        // The driver pays on the provider's page, which then goes to the provider's success address.
        val page = web.intent.getStringExtra("extra_url")!!
        val success = (URL(page).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject["url"].asString
        }
        val webView = views(web.window.decorView).filterIsInstance<WebView>().first()
        shadowOf(webView).webViewClient.onPageFinished(webView, success)
        StandInStart.idle(1.0)
        val result = open(next(web, "CalneVoSuccessActivity"))
        assertEquals("CalneVoSuccessActivity", result.javaClass.simpleName)

        // The top-up reached the stand-in's balance.
        assertEquals("1550.50", standIn.section("wallets").getAsJsonObject("wallet-driver-1").getAsJsonObject("balance")["amount"].asString)
    }

    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    /** Every text the screen shows, in its views and its Compose content. */
    private fun texts(activity: Activity): List<String> {
        fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap(::nodes)
        val all = views(activity.window.decorView)
        return all.filterIsInstance<TextView>().map { it.text.toString() }.toList() +
            all.filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.toList()
    }

    /** The next screen [activity] opens of the class named [name] (others that the app started meanwhile are passed over). */
    private fun next(activity: Activity, name: String): android.content.Intent {
        while (true) next(activity).let { if (it.component!!.className.endsWith(".$name")) return it }
    }

    /** Clicks the Compose element that shows [text] (or the clickable element around it). */
    private fun click(activity: Activity, text: String) {
        fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap(::nodes)
        var node: SemanticsNode? = views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        StandInStart.idle(1.0)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            StandInStart.start()
        }
    }
}
