package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.MoneyScreens.shown
import ua.com.evrivel.uklondriver.MoneyScreens.tap
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.next
import ua.com.evrivel.uklondriver.StandInStart.open
import ua.com.evrivel.uklondriver.StandInStart.texts

/** Issue 23: the courier's wallet and bonuses, from the courier main screen's drawer, against the back-end stand-in (wallet-courier-1). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CourierWalletTest : StandInStart.TestBase() {
    @Test
    fun theCouriersWalletShowsItsBalanceAndOperationsAndOpensItsWithdrawalOptions() {
        val main = StandInStart.fastLogIn("stored-courier-access")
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
        val main = StandInStart.fastLogIn("stored-courier-access")
        StandInStart.click(main, main.getString(R.string.bonusesTitle))
        val bonuses = open(next(main))
        // The weekly bonus: 9 deliveries of the 1000 its step counts up to.
        shown(bonuses, "9/1000")
        tap(bonuses, "9/1000")
        val details = open(next(bonuses))
        assertEquals("CourierActiveBonusDetailsActivity", details.javaClass.simpleName)
        // The bonus's week, from the stand-in's calculation.
        assertTrue(texts(details).toString(), StandInStart.waitUntil { "15.12.2025 - 21.12.2025" in texts(details) })
    }
}
