package order.repository

import androidx.test.core.app.ApplicationProvider
import app.driver2.DriverApi
import app.order5.OrderCancelState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import ua.com.evrivel.uklondriver.App
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter.Filters
import java.math.BigDecimal

/** The main screen's calls (filters, region, taking an offer) through the app's own repositories, logged in to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainCallsTest : StandInStart.TestBase() {

    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /** The app's own container, once the driver has logged in through the login screens. */
    private val di get() = app.di.direct

    private val standIn get() = StandInStart.standIn

    /** Logged in before the calls, which run outside the main looper's thread. */
    @Before
    fun logIn() {
        StandInStart.logIn("+380501234567")
    }

    // The settings store lives as long as the JVM: each test logs in from a fresh install.
    override fun closeScreens() {
        super.closeScreens()
        StandInStart.freshInstall()
    }

    private fun filter(id: String, forOffer: Boolean) = OrderFilter(
        id, "Centre", forOffer, false,
        Filters(
            Filters.PickUpTime(ua.com.evrivel.uklondriver.base.model.filters.PickUpType.values().first(), false),
            Filters.Distance(3f, true),
            Filters.Payment(ua.com.evrivel.uklondriver.base.model.filters.PaymentType.values().first(), false),
            Filters.Tariff(
                Filters.Tariff.MinimalTariffCost(BigDecimal.ZERO, "UAH", false),
                Filters.Tariff.MinimalTariffDistance(0.0, false),
                Filters.Tariff.CostPerKm(BigDecimal.ZERO, "UAH", false),
                Filters.Tariff.CostPerKm(BigDecimal.ZERO, "UAH", false),
            ),
            Filters.Sectors(listOf("1"), true), Filters.Sectors(emptyList(), false),
            Filters.Sectors(emptyList(), false), Filters.Sectors(emptyList(), false),
        )
    )

    @Test
    fun aFilterIsSavedListedAndDeleted() = runBlocking(kotlinx.coroutines.Dispatchers.IO) {
        val filters: DriverApi.OrderFiltersApi = di.instance()

        filters.saveOrderFilter(filter("f-1", forOffer = true), "UAH")
        val saved = standIn.section("main").getAsJsonObject("filters").getAsJsonArray("order_filters").last().asJsonObject
        assertEquals("Centre", saved["name"].asString)
        assertTrue(saved["offer_enabled_at"].asLong > 0)
        assertEquals(listOf("f-1", "f-center"), filters.getOrderFilters(true).map { it.filterId }.sorted())

        filters.deleteOrderFilter("f-1")
        assertEquals(listOf("f-center"), filters.getOrderFilters(true).map { it.filterId })
    }

    @Test
    fun theRegionsSectorsAreLoadedAndKeptWhileUnchanged() = runBlocking(kotlinx.coroutines.Dispatchers.IO) {
        val sectors: DriverApi.SectorsApi2 = di.instance()

        assertEquals(listOf("Center", "Podil", "Obolon"), sectors.getSectors(true)!!.sectors.map { it.name })
        // The app asks again with the version it holds: the stand-in answers empty and the app keeps its sectors.
        assertEquals(null, sectors.getSectors(false))
        assertEquals(listOf("Center", "Podil", "Obolon"), sectors.getSectorsData()!!.sectors.map { it.name })
    }

    @Test
    fun theRegionIsUnchangedWhenTheProfileIsLoadedAgain() = runBlocking(kotlinx.coroutines.Dispatchers.IO) {
        val profile: DriverApi.ProfileApi = di.instance()

        profile.getProfileInfo(true)
        profile.getProfileInfo(true)
        assertFalse(profile.isRegionChanged)
    }

    @Test
    fun anOfferIsTakenOnceInItsConditions() = runBlocking(kotlinx.coroutines.Dispatchers.IO) {
        val acceptance: DriverApi.OrderAcceptanceApi = di.instance()

        val stale = acceptance.acceptOrder("offer-7301", 2, 5)
        assertTrue(stale is OrderCancelState.OrderCancelFailed)
        assertTrue(acceptance.acceptOrder("offer-7301", 1, 5) is OrderCancelState.OrderCancelAccepted)
        val order = standIn.section("ride").getAsJsonObject("orders").getAsJsonObject("offer-7301")
        assertEquals("accepted", order["status"].asString)
        assertEquals(185.0, order.getAsJsonObject("cost")["amount"].asDouble, 0.0)
        // Taken by another driver meanwhile: the second driver is told the order is gone.
        assertTrue(acceptance.acceptOrder("offer-7302", 1, 5) is OrderCancelState.OrderCancelFailed)
    }
}
