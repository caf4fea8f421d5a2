package ua.com.evrivel.uklondriver.features.profile.balance

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.binding.FormScreenBinding
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.App
import ua.com.evrivel.uklondriver.MoneyScreens.fromMenu
import ua.com.evrivel.uklondriver.MoneyScreens.mainScreen
import ua.com.evrivel.uklondriver.MoneyScreens.tap
import ua.com.evrivel.uklondriver.MoneyScreens
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.RecordsScreens.views
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.next
import ua.com.evrivel.uklondriver.StandInStart.open
import ua.com.evrivel.uklondriver.StandInStart.standIn
import java.math.BigDecimal

/** The wallet's card top-up through Payme (the card's code confirmed by SMS), its SMS limit screen, and its card scan's download. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PaymeTopUpTest : StandInStart.TestBase() {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private val wallet get() = standIn.section("wallets").getAsJsonObject("wallet-driver-1")

    /** The stand-in's Payme payments of the wallet (the only one of this class's tests). */
    private fun payment() = wallet.getAsJsonObject("payme").getAsJsonObject("payments").entrySet().last().value.asJsonObject

    /** From the wallet, the card top-up (the region's provider made Payme): its form. */
    private fun refill(): Activity {
        wallet.getAsJsonObject("replenishment_methods").getAsJsonObject("card").addProperty("payment_provider", "payme")
        val details = fromMenu(mainScreen(), "Sidebar wallet cell")
        tap(details, app.getString(R.string.wallet_action_refill_wallet_title))
        val systems = open(next(details))
        tap(systems, app.getString(R.string.card_label))
        return open(next(systems))
    }

    /** The card top-up with a card and [amount]: the code screen it opens. */
    private fun codeScreen(amount: String): Activity {
        val refill = refill()
        val form = MoneyScreens.binding<FormScreenBinding>(refill)
        // Each field shown with its hint, one under another, the button under them.
        val fields = views(refill).filterIsInstance<EditText>().filter { it.isShown }
        assertEquals(listOf("Card number", "Month (MM)", "Year (YY)", "Amount"), fields.map { it.hint.toString() })
        (fields + form.submitButton).zipWithNext().forEach { (above, below) -> assertTrue("${below.id} under ${above.id}", StandInStart.box(below).top >= StandInStart.box(above).bottom) }
        assertEquals("Submit", form.submitButton.text.toString())
        form.addressInput.setText("4111111111111111")
        form.phoneInput.setText("12")
        form.emailInput.setText("30")
        form.codeInput.setText(amount)
        assertTrue(StandInStart.waitUntil { form.submitButton.isEnabled })
        // The button under the form, whole on the screen (an empty error view pushed it off).
        StandInStart.onScreen(refill.window.decorView, form.submitButton.text.toString())
        form.submitButton.performClick()
        return open(next(refill)).also { assertEquals("ConfirmCodeActivity", it.javaClass.simpleName) }
    }

    @Test
    fun aPaymeTopUpConfirmedWithTheSmsCodeRaisesTheBalance() {
        val before = wallet.getAsJsonObject("balance")["amount"].asBigDecimal
        val operations = wallet.getAsJsonArray("operations").size()
        val code = codeScreen("300")
        views(code).filterIsInstance<EditText>().first().setText(wallet.getAsJsonObject("payme")["verification_code"].asString)
        StandInStart.idle(1.0)
        views(code).filterIsInstance<Button>().first { it.text.toString() == app.getString(R.string.submit) }.performClick()
        assertEquals("TorriVoActivity", open(next(code)).javaClass.simpleName)
        assertEquals(0, (before + BigDecimal(300)).compareTo(wallet.getAsJsonObject("balance")["amount"].asBigDecimal))
        assertEquals(operations + 1, wallet.getAsJsonArray("operations").size())
    }

    @Test
    fun thePaymeCodeScreenSaysTheCodeWasSentToThePhone() {
        val code = codeScreen("100")
        // The screen's title is the payment's and the text names the phone the code went to.
        StandInStart.shows(code, app.getString(R.string.payment))
        val sent = "${app.getString(R.string.accept_code)} "
        assertTrue("${StandInStart.texts(code)}", StandInStart.texts(code).any { it.startsWith(sent) && it.length > sent.length })
    }

    @Test
    fun aPaymeTopUpOfAnAmountWithCoinsRaisesTheBalanceByIt() {
        val before = wallet.getAsJsonObject("balance")["amount"].asBigDecimal
        val code = codeScreen("150.5")
        views(code).filterIsInstance<EditText>().first().setText(wallet.getAsJsonObject("payme")["verification_code"].asString)
        StandInStart.idle(1.0)
        views(code).filterIsInstance<Button>().first { it.text.toString() == app.getString(R.string.submit) }.performClick()
        assertEquals("TorriVoActivity", open(next(code)).javaClass.simpleName)
        assertEquals(0, (before + BigDecimal("150.5")).compareTo(wallet.getAsJsonObject("balance")["amount"].asBigDecimal))
    }

    @Test
    fun theCardScanTappedShowsTheScannersDownloadAsABar() {
        val refill = refill()
        val scan = refill.findViewById<TextView>(R.id.tvScanCard)
        assertEquals("Scan card", scan.text.toString())
        StandInStart.onScreen(refill.window.decorView, scan.text.toString())
        scan.performClick()
        // The Play Store's word on the scanner's download (the session of the install it was asked for): 3 MB of 12.
        refill.sendBroadcast(Intent("com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService").setPackage(refill.packageName)
            .putExtra("session_state", bundleOf("session_id" to 0, "status" to SplitInstallSessionStatus.DOWNLOADING, "bytes_downloaded" to 3_000_000L, "total_bytes_to_download" to 12_000_000L)))
        val bar = refill.findViewById<ProgressBar>(R.id.progressBar)
        assertTrue(StandInStart.waitUntil { bar.progress == 25 })
        assertEquals(listOf(false, 100), listOf(bar.isIndeterminate, bar.max))
        StandInStart.shows(refill, "25%")
    }

    @Test
    fun theCodeResentTooOftenOpensTheSmsLimitScreen() {
        val code = codeScreen("100")
        val resend = views(code).filterIsInstance<Button>().first { it.contentDescription == "Phone confirmation screen send again button" }
        val allowed = wallet.getAsJsonObject("payme")["resends_allowed"].asInt
        // Each resend the stand-in allows is counted; the next is refused (4033) and the limit screen opens. The
        // button's countdown (TimerUseCase) runs 60 s of real time on the app's background scope, which the test's
        // clock doesn't step: the test presses it as a driver does once the countdown is over.
        repeat(allowed) { sent ->
            resend.performClick()
            assertTrue(StandInStart.waitUntil { payment()["resends"].asInt == sent + 1 })
        }
        resend.performClick()
        assertEquals("DorleNexActivity", open(next(code)).javaClass.simpleName)
    }
}
