package ua.com.evrivel.uklondriver.features.profile.statistics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.RecordsScreens.answered
import ua.com.evrivel.uklondriver.RecordsScreens.follow
import ua.com.evrivel.uklondriver.RecordsScreens.mainScreen
import ua.com.evrivel.uklondriver.RecordsScreens.menu
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.CourierStatisticsActivity
import ua.com.evrivel.uklondriver.features.uklonkarma.EvrivelKarmaActivity
import app.courier.navigation.CourierNavigator

/** Issue 22, job 3: the driver's karma and the courier's statistics from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StatisticsTest : StandInStart.TestBase() {
    @Test
    fun karmaShowsTheRegionsSettings() {
        val main = mainScreen()
        val karma = follow(main) { menu(main).openKarma() }
        assertEquals(EvrivelKarmaActivity::class.java, karma.javaClass)
        assertTrue(answered("GET /api/v1/regions/1/karma-settings 200").isNotEmpty())
    }

    @Test
    fun courierStatisticsOpenForTheWallet() {
        val main = mainScreen(courier = true)
        val statistics = follow(main) { CourierNavigator.openStatistics(main, "wallet-courier-1") }
        assertEquals(CourierStatisticsActivity::class.java, statistics.javaClass)
        assertTrue(answered("GET /api/v1/courier-fleets/courier-fleet-1/wallets/wallet-courier-1/statistics").any { it.endsWith(" 200") })
    }
}
