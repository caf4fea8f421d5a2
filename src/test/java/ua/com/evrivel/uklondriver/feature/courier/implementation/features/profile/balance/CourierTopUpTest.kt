package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.android.gms.wallet.PaymentsClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.MoneyScreens.tap
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.next
import ua.com.evrivel.uklondriver.StandInStart.open
import ua.com.evrivel.uklondriver.StandInStart.standIn

/** The courier's top-up with more than one payment system, from the wallet's screen, against the back-end stand-in (wallet-courier-1). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CourierTopUpTest : StandInStart.TestBase() {
    @Test
    fun theCouriersTopUpOffersItsPaymentSystemsAndOpensTheCardsRefill() {
        // Google Pay beside the card (both fondy) for this test's run: the top-up then opens the payment systems to choose from.
        val methods = standIn.section("wallets").getAsJsonObject("wallet-courier-1").getAsJsonObject("replenishment_methods")
        methods.add("google_pay", methods["card"].deepCopy())
        val main = StandInStart.fastLogIn("stored-courier-access")
        StandInStart.click(main, main.getString(R.string.walletTitle))
        val details = open(next(main))
        tap(details, details.getString(R.string.refillWalletTitle))
        val systems = open(next(details))
        assertEquals("CourierCalneVoSystemsActivity", systems.javaClass.simpleName)
        // The card's provider takes payments on its own page.
        tap(systems, systems.getString(R.string.paymentCard))
        assertEquals("CourierRefillWithExternalPaymentSystemActivity", open(next(systems)).javaClass.simpleName)
    }

    /**
     * With the card's provider Payme (this test's), the top-up opens the app's own card form: an amount under the card's
     * minimum (data.json's 50) is refused under it, the message whole on the screen, and the submit button is off.
     */
    @Test
    fun aCouriersCardTopUpUnderTheMinimumIsRefusedOnTheForm() {
        standIn.section("wallets").getAsJsonObject("wallet-courier-1").getAsJsonObject("replenishment_methods").getAsJsonObject("card")
            .addProperty("payment_provider", "payme")
        val main = StandInStart.fastLogIn("stored-courier-access")
        StandInStart.click(main, main.getString(R.string.walletTitle))
        val details = open(next(main))
        tap(details, details.getString(R.string.refillWalletTitle))
        val form = open(next(details))
        assertEquals("CourierRefillWithInternalPaymentSystemActivity", form.javaClass.simpleName)
        // Each field shown with its hint, one under another, and the button that tops the wallet up under them.
        val fields = ua.com.evrivel.uklondriver.RecordsScreens.views(form).filterIsInstance<EditText>().filter { it.isShown }
        assertEquals(listOf("Card number", "Month (MM)", "Year (YY)", "Amount"), fields.map { it.hint.toString() })
        val submit = form.findViewById<TextView>(R.id.actionButton)
        assertEquals("Refill balance", submit.text.toString())
        (fields + submit).zipWithNext().forEach { (above, below) -> assertTrue("${below.id} under ${above.id}", StandInStart.box(below).top >= StandInStart.box(above).bottom) }
        StandInStart.onScreen(form.window.decorView, submit.text.toString())
        form.findViewById<EditText>(R.id.input6).setText("20")
        val label = form.findViewById<TextView>(R.id.label1)
        assertTrue(StandInStart.waitUntil { label.isShown && label.text.isNotEmpty() })
        val refusal = label.text.toString()
        assertEquals("${form.getString(R.string.minSum)} 50 UAH", refusal)
        assertFalse(form.findViewById<View>(R.id.actionButton).isEnabled)
        StandInStart.onScreen(form.window.decorView, refusal)
    }

    /** The courier's Google Pay top-up opens its screen, whose Google Pay button is a button's height, 56 dp. */
    @Test
    fun theCouriersGooglePayTopUpShowsItsButtonAtAButtonsHeight() {
        val refill = googlePayForm()
        refill.findViewById<EditText>(R.id.inputField).setText("275")
        StandInStart.idle(1.0)
        refill.findViewById<View>(R.id.continueButton).performClick()
        val googlePay = open(next(refill))
        val button = generateSequence(StandInStart.node(googlePay, "Google Pay button") { "Buy with Google pay" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }
        assertEquals(56 * googlePay.resources.displayMetrics.density, button.boundsInRoot.height)
    }

    /** The courier's Google Pay form names, under its amount, the currency of the courier's balance (this test's PLN, a city's at the stand-in). */
    @Test
    fun theCouriersGooglePayFormNamesTheBalancesCurrencyUnderTheAmount() {
        standIn.section("wallets").getAsJsonObject("wallet-courier-1").getAsJsonObject("balance").addProperty("currency", "PLN")
        standIn.section("session").getAsJsonArray("countries")[0].asJsonObject.getAsJsonArray("cities")[1].asJsonObject
            .add("currency", com.google.gson.JsonParser.parseString("{\"code\": \"PLN\", \"symbol\": \"zł\"}"))
        val line = googlePayForm().findViewById<TextView>(R.id.subtitleText)
        StandInStart.waitUntil { line.text.isNotEmpty() }
        assertEquals("PLN", line.text.toString())
    }

    /** The courier's Google Pay form (Google Pay beside the card, and ready to pay: this test's), from the wallet's screen's top-up. */
    private fun googlePayForm(): android.app.Activity {
        val methods = standIn.section("wallets").getAsJsonObject("wallet-courier-1").getAsJsonObject("replenishment_methods")
        methods.add("google_pay", methods["card"].deepCopy())
        PaymentsClient.readyToPay = true
        val main = StandInStart.fastLogIn("stored-courier-access")
        StandInStart.click(main, main.getString(R.string.walletTitle))
        val details = open(next(main))
        tap(details, details.getString(R.string.refillWalletTitle))
        val systems = open(next(details))
        tap(systems, systems.getString(R.string.googlePay))
        return open(next(systems))
    }

    /** The wallets and the session's cities as each test found them, put back after it (Google Pay not ready to pay again). */
    private val saved = listOf("wallets", "session").associateWith { standIn.section(it).deepCopy() }

    override fun closeScreens() = StandInStart.closeAndPutBack(null, saved).also { PaymentsClient.readyToPay = false }
}
