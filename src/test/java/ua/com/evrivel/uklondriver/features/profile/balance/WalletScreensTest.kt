package ua.com.evrivel.uklondriver.features.profile.balance

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.FragmentFormBinding
import app.binding.TripleCellToolbarBinding
import app.theme4.AppColors
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.App
import ua.com.evrivel.uklondriver.MoneyScreens.fromMenu
import ua.com.evrivel.uklondriver.MoneyScreens.mainScreen
import ua.com.evrivel.uklondriver.MoneyScreens.tap
import ua.com.evrivel.uklondriver.MoneyScreens.toolbarButton
import ua.com.evrivel.uklondriver.MoneyScreens
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.RecordsScreens.views
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.next
import ua.com.evrivel.uklondriver.StandInStart.open
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.StandInStart.texts
import java.math.BigDecimal

/** The driver's wallet screens the other wallet tests don't reach, from the main screen's menu, against the stand-in (wallet-driver-1). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class WalletScreensTest : StandInStart.TestBase() {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val saved = standIn.section("wallets").deepCopy()

    private val wallet get() = standIn.section("wallets").getAsJsonObject("wallet-driver-1")

    private fun amount() = wallet.getAsJsonObject("balance")["amount"].asBigDecimal

    override fun closeScreens() {
        super.closeScreens()
        StandInStart.putBack("wallets", saved)
    }

    @Test
    fun pendingPaymentsWithdrawTheSumAccumulatedForACard() {
        val before = amount()
        val details = fromMenu(mainScreen(), "Sidebar wallet cell")
        // The wallet has pending payments (data.json): the toolbar's menu opens them.
        StandInStart.waitUntil { toolbarButton(details) != null }
        toolbarButton(details)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val pending = open(next(details))
        assertEquals("PendingPaymentsActivity", pending.javaClass.simpleName)
        // The pending top-up's amount.
        StandInStart.shows(pending, "200 ₴")
        // The card's accumulated 300, chosen and withdrawn, confirmed.
        tap(pending, "414962******1234")
        tap(pending, app.getString(R.string.pending_payments_withdraw_button))
        StandInStart.click(pending, app.getString(R.string.general_ok))
        assertEquals("TorriVoActivity", open(next(pending)).javaClass.simpleName)
        assertEquals(0, (before - BigDecimal(300)).compareTo(amount()))
        assertEquals(0, wallet.getAsJsonArray("manual_withdraw_accumulations")[0].asJsonObject["amount"].asBigDecimal.signum())
    }

    @Test
    fun aCardThatNeedsAnIbanAsksForItBeforeTheTransfer() {
        wallet.getAsJsonObject("withdraw_methods").getAsJsonObject("payment_card").getAsJsonObject("settings").addProperty("is_iban_required", true)
        val before = amount()
        val details = fromMenu(mainScreen(), "Sidebar wallet cell")
        tap(details, app.getString(R.string.driver_payment_methods_title))
        val methods = open(next(details))
        tap(methods, "414962******1234")
        val withdraw = open(next(methods))
        // The form's submit names the transfer.
        assertEquals("Transfer", views(withdraw).filterIsInstance<Button>().first().text.toString())
        views(withdraw).filterIsInstance<EditText>().first().setText("200")
        StandInStart.idle(1.0)
        views(withdraw).filterIsInstance<Button>().first().performClick()
        val info = open(next(withdraw))
        assertEquals("SeldeNixAdditionalPaymentInfoActivity", info.javaClass.simpleName)
        StandInStart.type(info, "UA213223130000026007233566001")
        tap(info, app.getString(R.string.transfer))
        StandInStart.click(info, app.getString(R.string.approve))
        assertEquals("TorriVoActivity", open(next(info)).javaClass.simpleName)
        assertEquals(0, (before - BigDecimal(200)).compareTo(amount()))
    }

    @Test
    fun aNewCardBoundWithTheSmsCodeJoinsTheWithdrawalMethods() {
        val cards = wallet.getAsJsonObject("withdraw_methods").getAsJsonObject("payment_card").getAsJsonArray("cards")
        val details = fromMenu(mainScreen(), "Sidebar wallet cell")
        tap(details, app.getString(R.string.driver_payment_methods_title))
        val methods = open(next(details))
        tap(methods, app.getString(R.string.transfer_bind_card))
        val binding = open(next(methods))
        assertEquals("CardBindingActivity", binding.javaClass.simpleName)
        val form = MoneyScreens.binding<FragmentFormBinding>(binding)
        // Each field says what it takes.
        assertEquals(listOf("Card number", "Month (MM)", "Year (YY)"), listOf(form.etCardNumber, form.etExpirationMonth, form.etExpirationYear).map { it.hint.toString() })
        form.etCardNumber.setText("5375414100029999")
        form.etExpirationMonth.setText("12")
        form.etExpirationYear.setText("30")
        StandInStart.idle(1.0)
        form.button.performClick()
        // The code the stand-in sent to the driver's phone, typed on the code screen, binds the card.
        val code = open(next(binding))
        assertEquals("ConfirmCodeActivity", code.javaClass.simpleName)
        views(code).filterIsInstance<EditText>().first().setText(standIn.section("records")["code"].asString)
        StandInStart.idle(1.0)
        // As long as the screen asks (six digits): its Submit is on.
        val submit = MoneyScreens.binding<TripleCellToolbarBinding>(code).button
        assertTrue(submit.isEnabled)
        submit.performClick()
        assertEquals("WalletDetailsActivity", open(next(code)).javaClass.simpleName)
        assertTrue(cards.toString(), cards.any { it.asJsonObject.getAsJsonObject("info")["pan_truncated"].asString == "537541******9999" })
    }

    @Test
    fun theCardFormFaultsOnlyAWrongCardNumber() {
        val details = fromMenu(mainScreen(), "Sidebar wallet cell")
        tap(details, app.getString(R.string.driver_payment_methods_title))
        val methods = open(next(details))
        tap(methods, app.getString(R.string.transfer_bind_card))
        val binding = open(next(methods))
        val form = MoneyScreens.binding<FragmentFormBinding>(binding)
        form.etExpirationMonth.setText("12")
        form.etExpirationYear.setText("30")
        // A valid number and date: no error.
        form.etCardNumber.setText("5375414100029999")
        StandInStart.idle(1.0)
        assertEquals(View.GONE, form.tvError.visibility)
        // One digit off, the number fails its check digit: the number's error.
        form.etCardNumber.setText("5375414100029998")
        StandInStart.idle(1.0)
        assertEquals(View.VISIBLE, form.tvError.visibility)
        assertEquals(app.getString(R.string.payment_card_number_validation), form.tvError.text.toString())
    }

    @Test
    fun aPayoneerPayeeIsBoundWithItsBankChosenFromTheList() {
        val accounts = wallet.getAsJsonObject("withdraw_methods").getAsJsonObject("payoneer").getAsJsonArray("accounts")
        val details = fromMenu(mainScreen(), "Sidebar wallet cell")
        tap(details, app.getString(R.string.driver_payment_methods_title))
        val methods = open(next(details))
        tap(methods, app.getString(R.string.transfer_bind_payoneer))
        val payee = open(next(methods))
        assertEquals("BindPayoneerPayeeActivity", payee.javaClass.simpleName)
        typeInto(payee, 0, "Shevchenko")
        typeInto(payee, 1, "Taras")
        typeInto(payee, 2, "UA213223130000026007233566001")
        // The birth date: the picker opens on 1 January 1990, taken as it is.
        tap(payee, app.getString(R.string.feature_profile_payoneer_bank_enter_birthdate_hint))
        StandInStart.click(payee, app.getString(R.string.common_ok))
        // The bank, from the stand-in's list; the list's choice comes back to the form.
        tap(payee, app.getString(R.string.feature_profile_payoneer_bank_select_from_the_list))
        val request = next(payee)
        val banks = open(request)
        assertEquals("SelectBanksActivity", banks.javaClass.simpleName)
        tap(banks, "PrivatBank")
        assertTrue(StandInStart.waitUntil { banks.isFinishing })
        shadowOf(payee).receiveResult(request, shadowOf(banks).resultCode, shadowOf(banks).resultIntent)
        StandInStart.idle(1.0)
        tap(payee, app.getString(R.string.send))
        assertTrue(StandInStart.waitUntil { payee.isFinishing })
        assertEquals(1, accounts.size())
        assertEquals("PrivatBank", accounts[0].asJsonObject.getAsJsonObject("info")["bank_name"].asString)
    }

    @Test
    fun anArchivedBonusAndTheActiveCommissionProgramOpenTheirDetails() {
        val main = mainScreen()
        // The archived weekly bonus (42 orders, 800 paid) on the bonuses' second tab.
        val bonuses = fromMenu(main, "Sidebar bonuses cell")
        views(bonuses).filterIsInstance<TabLayout>().first().getTabAt(1)!!.select()
        StandInStart.waitUntil { views(bonuses).any { it is TextView && it.isShown && it.text.toString() == "42" } }
        clickRow(bonuses) { it.text.toString() == "42" }
        val archived = open(next(bonuses))
        assertEquals("ArchiveBonusDetailsActivity", archived.javaClass.simpleName)
        assertTrue(texts(archived).toString(), StandInStart.waitUntil { texts(archived).any { "800" in it } })
        // Its steps, each whole on the screen, under the empty list before it (match_parent high, it pushed them under the screen;
        // each card as wide as the screen put the second beside it, off the screen).
        StandInStart.onScreen(archived.findViewById(R.id.ordersList), "300 ₴", "800 ₴")
        // Its completed orders between their words.
        assertEquals("Completed 42 orders", archived.findViewById<TextView>(R.id.sectionTwoNote).text.toString())

        // The active commission program (15 % for its 24 orders).
        val programs = fromMenu(main, "Sidebar commission cell")
        StandInStart.waitUntil { texts(programs).any { it.endsWith(" 15%") } }
        clickRow(programs) { it.text.toString().endsWith(" 15%") }
        val active = open(next(programs))
        assertEquals("ActiveValtaVanDetailsActivity", active.javaClass.simpleName)
        assertTrue(texts(active).toString(), StandInStart.waitUntil { texts(active).any { "24" in it } })
        // Its days left (counted to the programme's end from today), and no format specifier anywhere on the details.
        assertTrue(texts(active).toString(), texts(active).any { Regex("Preposition date \\d+\\.\\d+") matches it })
        assertEquals(emptyList<String>(), texts(active).filter { Regex("%(\\d|\\.|s|d)").containsMatchIn(it) })
        // Its tiers (data.json's 10 % for 50 - 1000 orders, then its last, 15 % from 0), each its percentage over its orders.
        assertTrue(texts(active).toString(), texts(active).containsAll(listOf("10%", "50 - 1000 orders", "15%", "0 orders")))
        // Its start, the last line, on the screen (a divider as high as the window pushed it under it).
        StandInStart.onScreen(active.window.decorView, active.findViewById<TextView>(R.id.n_7f090675).text.toString())
    }

    /** A driver of two fleets (wallet-driver-2 in Lviv Park) driving a vehicle of neither: the wallet cell lists both wallets, a balance not below zero in green. */
    @Test
    fun theWalletsListShowsABalanceNotBelowZeroInGreen() {
        val session = standIn.section("session").deepCopy()
        val fleets = standIn.section("drivers").getAsJsonObject("5f0c8a52-3b1e-4d2a-9c47-8e6b1d2f3a90").getAsJsonArray("fleets")
        standIn.section("session").getAsJsonObject("vehicle").addProperty("fleet_id", "fleet-private-7")
        fleets.add(com.google.gson.JsonParser.parseString("""{"id": "fleet-lviv-2", "wallet_id": "wallet-driver-2", "name": "Lviv Park", "signal": 9120, "region_id": 1, "is_private": false, "type": "commercial"}"""))
        try {
            val wallets = fromMenu(mainScreen(), "Sidebar wallet cell")
            assertEquals("WalletsActivity", wallets.javaClass.simpleName)
            // wallet-driver-2's balance, 40 and the currency's sign.
            fun balance(text: String) = text.startsWith("40 ")
            StandInStart.waitUntil { StandInStart.texts(wallets).any(::balance) }
            val shown = StandInStart.texts(wallets)
            val balance = StandInStart.node(wallets, "the balance 40") { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> balance(text.text) } }
            assertEquals(shown.toString(), AppColors.green, StandInStart.textLayout(balance).layoutInput.style.color)
        } finally {
            StandInStart.putBack("session", session)
            fleets.remove(1)
        }
    }

    /** Clicks the list row (its clickable view) that holds the shown text view [text] matches. */
    private fun clickRow(activity: Activity, text: (TextView) -> Boolean) {
        var row: View = views(activity).first { it is TextView && it.isShown && text(it) }
        while (row.parent !is RecyclerView) row = row.parent as View
        views(row).first { it.hasOnClickListeners() }.performClick()
    }

    /** Types [text] into the [index]th text field of [activity] (Compose), as a driver does: the form reads it half a second later. */
    private fun typeInto(activity: Activity, index: Int, text: String) {
        fun all(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap(::all)
        views(activity).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        StandInStart.idle(1.0)
    }
}
