package ua.com.evrivel.uklondriver.features.profile.balance

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import commission.planned.PlannedCommissionAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import ua.com.evrivel.uklondriver.App
import ua.com.evrivel.uklondriver.MoneyScreens.fromMenu
import ua.com.evrivel.uklondriver.MoneyScreens.mainScreen
import ua.com.evrivel.uklondriver.MoneyScreens.shown
import ua.com.evrivel.uklondriver.MoneyScreens.tap
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.RecordsScreens.openMenuByTouch
import ua.com.evrivel.uklondriver.RecordsScreens.views
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.next
import ua.com.evrivel.uklondriver.StandInStart.open
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.StandInStart.texts
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** The wallet jobs of a driver logged in against the back-end stand-in (its "wallets" data), from the main screen's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class WalletJobsTest : StandInStart.TestBase() {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private val wallet get() = standIn.section("wallets").getAsJsonObject("wallet-driver-1")

    /** The stand-in's balance. */
    private fun amount() = wallet.getAsJsonObject("balance")["amount"].asBigDecimal

    /** The stand-in's balance as the app writes it (digits grouped by three, two decimals). */
    private fun balance() = DecimalFormat("#,##0.00", DecimalFormatSymbols().apply { groupingSeparator = ' '; decimalSeparator = '.' }).format(amount())

    @Test
    fun theWalletShowsTheBalanceAndOperationsOfTheStandIn() {
        val details = fromMenu(mainScreen(), "Sidebar wallet cell")
        // The balance and, first in the history, the newest operation.
        val newest = wallet.getAsJsonArray("operations").last().asJsonObject.getAsJsonObject("balance_delta")["amount"].asBigDecimal
        val shown = shown(details, "%+d".format(newest.toInt()))
        assertTrue(shown.toString(), "%+d".format(newest.toInt()) in shown && shown.any { balance() in it })
        // Each operation's balance after it and its order (the wallet's operations carry no currency symbol).
        StandInStart.shows(details, "${app.getString(R.string.wallet_details_remaining_title)} 1 250.50 ", "${app.getString(R.string.wallet_details_transaction_ordered_id_label)} **** r-1001")
        // The order line reads its short label and the order id whole.
        StandInStart.shows(details, "Order **** r-1001")
    }

    /** The menu, opened by its button, opens the wallet on a finger's touch on its row (the row took touches without a click). */
    @Test
    fun theMenusWalletRowOpensTheWalletOnATouch() {
        val saved = wallet.getAsJsonObject("balance")["amount"]
        wallet.getAsJsonObject("balance").addProperty("amount", 4321.09)
        try {
            val main = mainScreen()
            openMenuByTouch(main)
            while (shadowOf(main).nextStartedActivity != null) Unit
            StandInStart.touch(views(main).first { it.contentDescription == "Sidebar wallet cell" })
            // The wallet, with this test's balance: its amount whole (the currency after it, which a new start leaves out, aside).
            val details = open(next(main))
            StandInStart.shows(details, app.getString(R.string.screen_wallet))
            assertTrue(texts(details).toString(), StandInStart.waitUntil { "4 321.09" in texts(details).map { it.substringBefore('\u00a0') } })
        } finally {
            wallet.getAsJsonObject("balance").add("amount", saved)
        }
    }

    @Test
    fun aWithdrawalToTheDriversCardReachesTheStandInAndLowersTheBalance() {
        val before = amount()
        val details = fromMenu(mainScreen(), "Sidebar wallet cell")
        tap(details, app.getString(R.string.driver_payment_methods_title))
        val methods = open(next(details))
        assertEquals("RenreZaActivity", methods.javaClass.simpleName)
        tap(methods, "414962******1234")
        val withdraw = open(next(methods))
        // The toolbar at the top, the card, the amount as wide as the screen, then the button.
        shown(withdraw, "414962******1234")
        StandInStart.underEachOther(withdraw.window.decorView, app.getString(R.string.refill_card_title), "414962******1234", "Transfer")
        assertEquals(withdraw.window.decorView.width, views(withdraw).filterIsInstance<EditText>().first().width)
        views(withdraw).filterIsInstance<EditText>().first().setText("200")
        StandInStart.idle(1.0)
        views(withdraw).filterIsInstance<Button>().first().performClick()
        StandInStart.idle(1.0)
        // The confirmation dialog names the card and the sum; confirmed, the transfer goes to the stand-in.
        val dialog = (withdraw as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val asked = views(dialog.requireDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(asked.toString(), "Common earnings 200 Refill info message card **** 1234" in asked)
        val confirm = app.getString(R.string.dialog_button_conform)
        views(dialog.requireDialog().window!!.decorView).first { it is TextView && it.text.toString() == confirm }.performClick()
        StandInStart.idle(2.0)
        // The transfer's result screen.
        assertEquals("TorriVoActivity", open(next(withdraw)).javaClass.simpleName)
        assertEquals(0, (before - BigDecimal(200)).compareTo(amount()))
    }

    @Test
    fun theCardChosenForTheOrdersEarningsIsSavedAtTheStandIn() {
        val details = fromMenu(mainScreen(), "Sidebar wallet cell")
        tap(details, app.getString(R.string.wallet_payment_method_bank_card))
        val options = open(next(details))
        tap(options, "414962******1234")
        // The card's number is laid out on one line across the row, not a letter a line.
        assertTrue(StandInStart.node(options, "the card") { "414962******1234" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() }.boundsInRoot.run { width > 4 * height })
        tap(options, app.getString(R.string.withdraw_funds_options_button))
        val card = wallet.getAsJsonObject("withdraw_methods").getAsJsonObject("payment_card").getAsJsonArray("cards")[0].asJsonObject
        StandInStart.waitUntil { card.getAsJsonObject("settings")["is_active_for_order_withdraw"].asBoolean && options.isFinishing }
        assertTrue(standIn.http.log.takeLast(5).toString(), card.getAsJsonObject("settings")["is_active_for_order_withdraw"].asBoolean)
        assertTrue(options.isFinishing)
    }

    @Test
    fun bonusesAndCommissionProgramsShowTheStandInsProgramsAndTheirDetails() {
        // The active weekly bonus (this test's counts): 31 orders of the 40 its next step needs, a rating of 4.81, 3.5 % cancelled.
        val bonus = wallet.getAsJsonObject("bonuses").getAsJsonArray("active")[0].asJsonObject
        val source = bonus.getAsJsonObject("calculation_source")
        val counts = source.deepCopy()
        source.addProperty("rating", 4.81)
        source.getAsJsonObject("orders").addProperty("completed", 31)
        source.getAsJsonObject("orders").addProperty("cancellation_percentage", 3.5)
        // Its first step from 26 orders (this test's).
        val step = bonus.getAsJsonObject("specification").getAsJsonObject("orders").getAsJsonObject("completed").getAsJsonArray("count")[0].asJsonObject
        val range = step["range"].deepCopy()
        step.add("range", JsonParser.parseString("[26, 39]"))
        val main = mainScreen()
        val bonuses = fromMenu(main, "Sidebar bonuses cell")
        val details = try {
            var row: View? = views(bonuses).first { it is TextView && it.text.toString() == "31/40" }
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            // A finger's touch (an empty refresh layout laid over the list threw on it).
            StandInStart.touch(row!!)
            open(next(bonuses))
        } finally {
            bonus.add("calculation_source", counts)
            step.add("range", range)
        }
        assertTrue(texts(details).toString(), "15.12.2025 - 21.12.2025" in texts(details))
        // Its week and what follows its lists on the screen (the lists were as high as the window).
        StandInStart.onScreen(details.window.decorView, "15.12.2025 - 21.12.2025", details.findViewById<TextView>(R.id.n_7f0904f2).text.toString())
        // The completed orders after their label; the rating and the cancellation share each beside its label, its requirement under them.
        assertEquals("Orders completed: 31", details.findViewById<TextView>(R.id.n_7f09018f).text.toString())
        for ((ids, expected) in listOf(listOf(R.id.n_7f090605, R.id.n_7f0901b2, R.id.n_7f0904f0) to listOf("Your rating", "4.8"), listOf(R.id.n_7f0905bb, R.id.n_7f0901b4, R.id.n_7f0904f2) to listOf("Cancellation share", "3.5%"))) {
            val (title, shown, needed) = ids.map { details.findViewById<TextView>(it) }
            assertEquals(expected, listOf(title, shown).map { it.text.toString() })
            val (a, b) = listOf(title, shown).map(StandInStart::box)
            assertTrue("$a $b", a.width() > 0 && a.right <= b.left && b.top < a.bottom && a.top < b.bottom)
            StandInStart.underEachOther(details.window.decorView, title.text.toString(), needed.text.toString())
        }
        // Each step of the bonus whole on the screen, its sum over its orders: the first card was as wide as the screen and hid the next.
        StandInStart.onScreen(details.findViewById(R.id.n_7f09047f), "300 UAH", "26 orders", "800 UAH", "40 orders")
        StandInStart.underEachOther(details.findViewById(R.id.n_7f09047f), "300 UAH", "26 orders")

        // The active commission program (15 % for 24 orders; its goal, the best tier's 50 orders, half reached: 48 %)
        // under the toolbar and the tabs and, on its tab, the planned ones: data.json's and one of this test's.
        val planned = wallet.getAsJsonObject("commissions").getAsJsonArray("planned")
        planned.add(planned[0].asJsonObject.deepCopy().apply { addProperty("id", "commission-feb"); addProperty("program_name", "February commission") })
        try {
            val programs = fromMenu(main, "Sidebar commission cell")
            shown(programs, "24 / 50")
            StandInStart.underEachOther(programs.window.decorView, app.getString(R.string.drawer_commission_programs), app.getString(R.string.tab_commission_program_active_name), "Current commission value - 15%", "24 / 50")
            assertTrue(views(programs).filterIsInstance<android.widget.ProgressBar>().any { it.isShown && it.progress == 48 })
            views(programs).filterIsInstance<TabLayout>().first().getTabAt(1)!!.select()
            StandInStart.idle(2.0)
            val plannedList = views(programs).filterIsInstance<RecyclerView>().first { it.isShown && it.adapter is PlannedCommissionAdapter }
            assertEquals(listOf(true, true), StandInStart.rows(plannedList).zip(listOf("January commission", "February commission")).map { (row, name) -> name in row })
            // The planned programme's minimum commission (data.json's 0.08) reads as a percentage.
            assertTrue(StandInStart.rows(plannedList)[0].toString(), "8%" in StandInStart.rows(plannedList)[0])
        } finally {
            planned.remove(1)
        }
    }

    /** A pull on the archived bonuses brings the stand-in's new count, and a finger's touch on the row opens its details. */
    @Test
    fun aPullOnTheArchivedBonusesRefreshesThemAndATouchOpensOne() {
        val orders = wallet.getAsJsonObject("bonuses").getAsJsonArray("archived")[0].asJsonObject.getAsJsonObject("calculation_source").getAsJsonObject("orders")
        val saved = orders["completed"]
        orders.addProperty("completed", 37)
        val details = try {
            val bonuses = fromMenu(mainScreen(), "Sidebar bonuses cell")
            views(bonuses).filterIsInstance<TabLayout>().first().getTabAt(1)!!.select()
            // The pager slides to the tab with the frames drawn, which Robolectric doesn't draw: each frame's step, until it is there.
            val pager = views(bonuses).filterIsInstance<androidx.viewpager.widget.ViewPager>().first()
            assertTrue(StandInStart.waitUntil { pager.computeScroll(); pager.scrollX == pager.width })
            shown(bonuses, "37")
            orders.addProperty("completed", 38)
            // A finger drawn down the list from its top, 400 px.
            val list = views(bonuses).filterIsInstance<RecyclerView>().first { it.isShown && it.adapter is bonuses.ArchiveBonusesAdapter }
            val at = IntArray(2).also(list::getLocationInWindow)
            val time = SystemClock.uptimeMillis()
            for (step in 0..10) {
                val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                list.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20L, action, at[0] + list.width / 2f, at[1] + 20f + step * 40f, 0))
            }
            // The spinner's slide, at whose end the refresh is asked for, runs as frames are drawn, which Robolectric doesn't draw: each frame at its time.
            val decor = bonuses.window.decorView
            val frame = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
            val attached = ReflectionHelpers.getField<Any>(decor, "mAttachInfo")
            assertTrue(texts(bonuses).toString(), StandInStart.waitUntil { ReflectionHelpers.setField(attached, "mDrawingTime", SystemClock.uptimeMillis()); decor.draw(frame); "38" in texts(bonuses) })
            StandInStart.touch(views(list).first { it is TextView && it.text.toString() == "38" })
            open(next(bonuses))
        } finally {
            orders.add("completed", saved)
        }
        assertEquals("ArchiveBonusDetailsActivity", details.javaClass.simpleName)
        StandInStart.shows(details, "Completed 38 orders")
    }

    /** A new start with the session a login stored (no login in this start): the commission programmes opened first show the active one. */
    @Test
    fun commissionProgramsOpenedFirstAfterAStartWithAStoredSessionShowTheActiveProgram() {
        StandInStart.storeSession("stored-driver-access", standIn.session("stored-driver-access")!!["refresh_token"].asString)
        App.setLoggedIn(true)
        val main = open(next(open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)))
        val programs = fromMenu(main, "Sidebar commission cell")
        val shown = shown(programs, "24 / 50")
        assertTrue(shown.toString(), "Current commission value - 15%" in shown && "24 / 50" in shown)
    }

    /** A driver past the best tier's orders (1001; data.json's tiers end at 1000) sees that tier's commission. */
    @Test
    fun commissionProgramsOfADriverPastTheBestTierShowItsCommission() {
        val program = wallet.getAsJsonObject("commissions").getAsJsonArray("active")[0].asJsonObject.getAsJsonObject("active_program")
        program.addProperty("current_completed_orders", 1001)
        try {
            val shown = shown(fromMenu(mainScreen(), "Sidebar commission cell"), "1001 / 50")
            assertTrue(shown.toString(), "Current commission value - 10%" in shown && "1001 / 50" in shown)
        } finally {
            program.addProperty("current_completed_orders", 24)
        }
    }

    @Test
    fun topUpThroughThePaymentPageChangesTheBalanceShownInTheWallet() {
        val before = amount()
        val details = fromMenu(mainScreen(), "Sidebar wallet cell")
        tap(details, app.getString(R.string.wallet_action_refill_wallet_title))
        // The payment systems: the card (its provider is data.json's fondy); no Google Pay, whose stand-in is not ready to pay.
        val systems = open(next(details))
        assertEquals("CalneVoSystemsActivity", systems.javaClass.simpleName)
        assertTrue(texts(systems).none { it == app.getString(R.string.pay_google_item_label) })
        tap(systems, app.getString(R.string.card_label))
        val refill = open(next(systems))
        val amount = refill.findViewById<EditText>(R.id.inputField)
        // Below the top-up method's minimum (50 in data.json): the app's message, and nothing is sent.
        amount.setText("20")
        StandInStart.idle(1.0)
        val error = refill.findViewById<TextView>(R.id.transferMoneySumErrorText)
        assertEquals(View.VISIBLE, error.visibility)
        // The limit, in the currency of the balance shown above the amount.
        val currency = refill.findViewById<TextView>(R.id.subtitleText).text.toString()
        assertEquals("Cash amount less than Min amount 50 $currency", error.text.toString())
        assertEquals("Balance label ${balance()} $currency", refill.findViewById<TextView>(R.id.titleText).text.toString())
        // The balance line's colours read on the form's white.
        val colours = (refill.findViewById<TextView>(R.id.titleText).text as android.text.Spanned).run { getSpans(0, length, android.text.style.ForegroundColorSpan::class.java) }.map { it.foregroundColor }
        assertTrue(colours.joinToString { "%08X".format(it) }, colours.isNotEmpty() && colours.all { androidx.core.graphics.ColorUtils.calculateContrast(it, android.graphics.Color.WHITE) >= 4.5 })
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
        val webView = views(web).filterIsInstance<WebView>().first()
        shadowOf(webView).webViewClient.onPageFinished(webView, success)
        StandInStart.idle(1.0)
        val result = open(next(web, "CalneVoSuccessActivity"))
        assertEquals("CalneVoSuccessActivity", result.javaClass.simpleName)
        // Paid: the success status as its title, over the amount and the delay notice.
        assertEquals(listOf("Payment completion status success", "Payment completion status success 300 $currency Payment delay notice"), texts(result).filter { it.startsWith("Payment") })

        // The top-up reached the stand-in's balance.
        assertEquals(0, (before + BigDecimal(300)).compareTo(amount()))
    }

    /**
     * Google Pay, listed once its stand-in answers ready to pay (this test's own call): its top-up opens the Google Pay screen
     * with the amount; the payment that Google Pay then refuses (cancelled) leaves the screen as it is and charges nothing.
     */
    @Test
    fun aGooglePayTopUpShowsItsAmountAndAPaymentGooglePayRefusesChargesNothing() {
        PaymentsClient.readyToPay = true
        try {
            val before = amount()
            val details = fromMenu(mainScreen(), "Sidebar wallet cell")
            tap(details, app.getString(R.string.wallet_action_refill_wallet_title))
            val systems = open(next(details))
            tap(systems, app.getString(R.string.pay_google_item_label))
            val refill = open(next(systems))
            refill.findViewById<EditText>(R.id.inputField).setText("300")
            StandInStart.idle(1.0)
            refill.findViewById<View>(R.id.continueButton).performClick()
            val googlePay = open(next(refill, "CalneVoGooglePayActivity"))
            assertTrue(texts(googlePay).toString(), texts(googlePay).any { it.startsWith("300 ") })

            generateSequence(StandInStart.node(googlePay, "Google Pay button") { "Buy with Google pay" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }) { it.parent }
                .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            StandInStart.idle(2.0)
            assertFalse(googlePay.isFinishing)
            assertNull(shadowOf(googlePay).nextStartedActivity)
            assertTrue(standIn.http.log.toString(), standIn.http.log.none { "google-pay" in it })
            assertEquals(0, before.compareTo(amount()))
        } finally {
            PaymentsClient.readyToPay = false
        }
    }

    /** The next screen [activity] opens of the class named [name] (others that the app started meanwhile are passed over). */
    private fun next(activity: Activity, name: String): android.content.Intent {
        while (true) next(activity).let { if (it.component!!.className.endsWith(".$name")) return it }
    }
}
