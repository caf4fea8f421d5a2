package ua.com.evrivel.uklondriver.features.screens

import android.app.Activity
import android.view.View
import app.courier.navigation.CourierNavigator
import app.settings.SettingsStore
import kotlinx.coroutines.runBlocking
import navigation.AppNavigator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.RecordsScreens.follow
import ua.com.evrivel.uklondriver.RecordsScreens.menu
import ua.com.evrivel.uklondriver.StandInStart

/**
 * Screens that crashed, opened blank or never finished opening, each opened from
 * its caller after a login through the screens, showing the stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ScreensShowTest : StandInStart.TestBase() {
    private val app = RuntimeEnvironment.getApplication()

    // The settings store lives as long as the JVM: each test logs in on a fresh install.
    override fun closeScreens() {
        super.closeScreens()
        StandInStart.freshInstall()
    }

    private fun driver() = StandInStart.logIn("+380501234567")

    /** Waits (up to 30 s) for [activity] to show a text that holds [text]. */
    private fun assertShows(activity: Activity, text: String) {
        StandInStart.waitUntil { StandInStart.texts(activity).any { text in it } }
        assertTrue("$text on ${activity.javaClass.simpleName}: ${StandInStart.texts(activity)}", StandInStart.texts(activity).any { text in it })
    }

    @Test
    fun aboutServiceShowsTheHelpLinksSocialNetworksAndAgreements() {
        val main = driver()
        val about = follow(main) { menu(main).openAboutService() }
        listOf(R.string.faq, R.string.telegram, R.string.public_offer).forEach { assertShows(about, app.getString(it)) }
    }

    @Test
    fun accountDeletionInfoShowsTheInstructionsLink() {
        val main = driver()
        val account = follow(main) { menu(main).openDriverProfile() }
        val info = follow(account) { account.findViewById<View>(R.id.n_7f0905c0).performClick() }
        assertShows(info, app.getString(R.string.deleting_account_info_link_more_here))
    }

    @Test
    fun walletDetailsOpenTheWithdrawalOptionsWithTheBoundCard() {
        val main = driver()
        val wallet = follow(main) { menu(main).openWalletDetails("wallet-driver-1") }
        assertShows(wallet, "1 250.50")
        // The action comes with the wallet's payment methods, its label broken word by word.
        val withdraw = app.getString(R.string.driver_payment_methods_title).replace(" ", "\n")
        assertShows(wallet, withdraw)
        val options = follow(wallet) { StandInStart.click(wallet, withdraw) }
        assertShows(options, "414962******1234")
    }

    @Test
    fun sosScreenShowsThatHelpIsOnItsWay() {
        val main = driver()
        // As the background subscriber opens it on the SOS event.
        val sos = follow(main) { AppNavigator.openSos(main) }
        assertShows(sos, app.getString(R.string.sos_screen_label_emergency_help_on_way))
    }

    @Test
    fun courierAccountShowsTheProfileAndBonusesOpen() {
        val main = StandInStart.logIn("+380671112233")
        val account = follow(main) { CourierNavigator.openAccount(main) }
        assertShows(account, "Mykola")
        // The profile's progress dialog is gone with the load, not left behind.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        // Frames come as the clock moves, as on a device: the bonuses' endless animation no longer keeps the screen from opening.
        ShadowChoreographer.setPaused(true)
        val bonuses = follow(main) { CourierNavigator.openBonuses(main) }
        assertShows(bonuses, app.getString(R.string.courierBonusesTitle))
    }
}
