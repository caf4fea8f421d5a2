package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ua.com.evrivel.uklondriver.MoneyScreens.shown
import ua.com.evrivel.uklondriver.MoneyScreens.tap
import ua.com.evrivel.uklondriver.MoneyScreens.toolbarButton
import ua.com.evrivel.uklondriver.MoneyScreens
import ua.com.evrivel.uklondriver.R
import ui.binding.FormBinding
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.next
import ua.com.evrivel.uklondriver.StandInStart.open
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.StandInStart.texts

/** The courier's wallet and bonuses, from the courier main screen's drawer, against the back-end stand-in (wallet-courier-1). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CourierWalletTest : StandInStart.TestBase() {
    /**
     * The courier's main screen after a new start with the stored session. From there on the courier's bonuses animate
     * without end: with frames drawn as soon as they are asked for, the looper would never be idle; paused, a frame
     * comes only as the clock is stepped, as on a device.
     */
    private fun mainScreen() = StandInStart.fastLogIn("stored-courier-access").also { ShadowChoreographer.setPaused(true) }

    /** The courier's bonuses, from the main screen's drawer. */
    private fun bonuses() = mainScreen().let { main ->
        StandInStart.click(main, main.getString(R.string.bonusesTitle))
        open(next(main))
    }

    override fun closeScreens() {
        super.closeScreens()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theCouriersWalletShowsItsBalanceAndOperationsAndOpensItsWithdrawalOptions() {
        val main = mainScreen()
        StandInStart.click(main, main.getString(R.string.walletTitle))
        val details = open(next(main))
        // The courier's one wallet opens at once: its balance and its one operation.
        val withdraw = details.getString(R.string.withdrawMethodsTitle)
        assertTrue(texts(details).toString(), StandInStart.waitUntil { shown(details, withdraw).let { shown -> shown.any { it.startsWith("640") } && shown.any { it.startsWith("+90") } } })
        tap(details, withdraw)
        val options = open(next(details))
        assertEquals("CourierWithdrawFundsOptionsActivity", options.javaClass.simpleName)
        assertTrue(texts(options).toString(), options.getString(R.string.withdrawFundsOptionsHeader) in texts(options))
    }

    @Test
    fun theCouriersActiveBonusOpensItsDetails() {
        val bonuses = bonuses()
        // The weekly bonus: 9 deliveries of the 1000 its step counts up to.
        shown(bonuses, "9/1000")
        tap(bonuses, "9/1000")
        val details = open(next(bonuses))
        assertEquals("CourierActiveBonusDetailsActivity", details.javaClass.simpleName)
        // The bonus's week, from the stand-in's calculation.
        assertTrue(texts(details).toString(), StandInStart.waitUntil { "15.12.2025 - 21.12.2025" in texts(details) })
        // Its completed deliveries after their label, with their unit; its step's sum over the orders it starts at.
        assertTrue(texts(details).toString(), listOf("Completed 9 orders", "250 ₴", "15 orders").all { it in texts(details) })
    }

    @Test
    fun theCouriersPendingTopUpOpensFromTheWalletsMenu() {
        val wallet = standIn.section("wallets").getAsJsonObject("wallet-courier-1")
        val saved = wallet.getAsJsonArray("pending_replenishments").deepCopy()
        wallet.add("pending_replenishments", JsonParser.parseString("""[{"amount": {"amount": 150.0, "currency_code": "UAH"}, "created_at": 1765792000, "next_retry_at": 1765879200}]"""))
        try {
            val main = mainScreen()
            StandInStart.click(main, main.getString(R.string.walletTitle))
            val details = open(next(main))
            // The menu button is enabled once the stand-in's pending top-up came in.
            assertTrue(StandInStart.waitUntil { toolbarButton(details)?.config?.contains(SemanticsProperties.Disabled) == false })
            toolbarButton(details)!!.config[SemanticsActions.OnClick].action!!.invoke()
            val pending = open(next(details))
            assertEquals("CourierPendingReplenishmentsActivity", pending.javaClass.simpleName)
            assertTrue(texts(pending).toString(), StandInStart.waitUntil { texts(pending).any { "150" in it } })
        } finally {
            wallet.add("pending_replenishments", saved)
        }
    }

    /** The pending top-up went through while its list was open: back on the wallet, the menu button is off again. */
    @Test
    fun aPendingTopUpDoneWhileItsListIsOpenTurnsTheWalletsMenuOff() {
        val wallet = standIn.section("wallets").getAsJsonObject("wallet-courier-1")
        val saved = wallet.getAsJsonArray("pending_replenishments").deepCopy()
        wallet.add("pending_replenishments", JsonParser.parseString("""[{"amount": {"amount": 150.0, "currency_code": "UAH"}, "created_at": 1765792000, "next_retry_at": 1765879200}]"""))
        try {
            val main = mainScreen()
            StandInStart.click(main, main.getString(R.string.walletTitle))
            val details = open(next(main))
            fun menuOn() = toolbarButton(details)?.config?.contains(SemanticsProperties.Disabled) == false
            assertTrue(StandInStart.waitUntil { menuOn() })
            toolbarButton(details)!!.config[SemanticsActions.OnClick].action!!.invoke()
            val request = next(details)
            val pending = open(request)
            wallet.add("pending_replenishments", saved.deepCopy())
            (pending as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            org.robolectric.Shadows.shadowOf(details).receiveResult(request, org.robolectric.Shadows.shadowOf(pending).resultCode, null)
            assertTrue(StandInStart.waitUntil { !menuOn() })
        } finally {
            wallet.add("pending_replenishments", saved)
        }
    }

    @Test
    fun theCouriersArchivedBonusOpensItsDetails() {
        val bonuses = bonuses()
        tap(bonuses, bonuses.getString(R.string.archive_bonuses_tab_title))
        // Last week's bonus: 17 deliveries, 250 paid.
        tap(bonuses, "17")
        val details = open(next(bonuses))
        assertEquals("CourierArchiveBonusDetailsActivity", details.javaClass.simpleName)
        assertTrue(texts(details).toString(), StandInStart.waitUntil { "08.12.2025 - 14.12.2025" in texts(details) })
    }

    @Test
    fun theCouriersCardTopUpRaisesTheBalanceAndShowsItsResult() {
        val wallet = standIn.section("wallets").getAsJsonObject("wallet-courier-1")
        val card = wallet.getAsJsonObject("replenishment_methods").getAsJsonObject("card")
        val before = wallet.getAsJsonObject("balance")["amount"].asBigDecimal
        // The region's card provider made Payme, whose card form asks for the number and expiry only.
        card.addProperty("payment_provider", "payme")
        try {
            val main = mainScreen()
            StandInStart.click(main, main.getString(R.string.walletTitle))
            val details = open(next(main))
            tap(details, details.getString(R.string.refillWalletTitle))
            val refill = open(next(details))
            val form = MoneyScreens.binding<FormBinding>(refill)
            form.input4.setText("4111111111111111")
            form.input2.setText("12")
            form.input3.setText("30")
            // Below the minimum (50): the app's message, and the button stays off.
            form.input6.setText("20")
            StandInStart.idle(1.0)
            assertTrue(!form.actionButton.isEnabled)
            assertTrue(form.label1.text.toString(), "50" in form.label1.text)
            form.input6.setText("150")
            assertTrue(StandInStart.waitUntil { form.actionButton.isEnabled })
            form.actionButton.performClick()
            val result = open(next(refill))
            assertEquals("CourierTorriVoActivity", result.javaClass.simpleName)
            assertEquals(0, (before + java.math.BigDecimal(150)).compareTo(wallet.getAsJsonObject("balance")["amount"].asBigDecimal))
        } finally {
            card.addProperty("payment_provider", "fondy")
        }
    }
}
