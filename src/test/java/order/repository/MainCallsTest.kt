package order.repository

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import app.driver2.DriverApi
import app.order5.OrderCancelState
import backend.StandIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import firebase.ConfigKey
import firebase.FirebaseCase
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.evrivel.uklondriver.App
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter.Filters
import java.io.File
import java.math.BigDecimal

/** The main screen's calls (filters, region, taking an offer) through the app's repositories against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainCallsTest {

    /** The app's container, built once the Remote Config value base_prod_url (the stand-in) is there. */
    private val di = AppModule.buildDiModule(ApplicationProvider.getApplicationContext<App>()).direct.also {
        val firebaseCase: FirebaseCase = it.instance()
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 30_000
        while (firebaseCase.accountSettingValue != standIn.baseUrl && System.currentTimeMillis() < deadline) Thread.sleep(10)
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
    fun aFilterIsSavedListedAndDeleted() = runBlocking {
        val filters: DriverApi.OrderFiltersApi = di.instance()

        filters.saveOrderFilter(filter("f-1", forOffer = true), "UAH")
        val saved = standIn.section("main").getAsJsonObject("filters").getAsJsonArray("order_filters").single().asJsonObject
        assertEquals("Centre", saved["name"].asString)
        assertTrue(saved["offer_enabled_at"].asLong > 0)
        assertEquals(listOf("f-1"), filters.getOrderFilters(true).map { it.filterId })

        filters.deleteOrderFilter("f-1")
        assertEquals(emptyList<String>(), filters.getOrderFilters(true).map { it.filterId })
    }

    @Test
    fun theRegionsSectorsAreLoadedAndKeptWhileUnchanged() = runBlocking {
        val sectors: DriverApi.SectorsApi2 = di.instance()

        assertEquals(listOf("Podil", "Center"), sectors.getSectors(true)!!.sectors.map { it.name })
        // The app asks again with the version it holds: the stand-in answers empty and the app keeps its sectors.
        assertEquals(null, sectors.getSectors(false))
        assertEquals(listOf("Podil", "Center"), sectors.getSectorsData()!!.sectors.map { it.name })
    }

    @Test
    fun anOfferIsTakenOnceInItsConditions() = runBlocking {
        val acceptance: DriverApi.OrderAcceptanceApi = di.instance()

        val stale = acceptance.acceptOrder("offer-1", 1, 5)
        assertTrue(stale is OrderCancelState.OrderCancelFailed)
        assertTrue(acceptance.acceptOrder("offer-1", 2, 5) is OrderCancelState.OrderCancelAccepted)
        val order = standIn.section("ride").getAsJsonObject("orders").getAsJsonObject("offer-1")
        assertEquals("accepted", order["status"].asString)
        assertEquals(185.0, order.getAsJsonObject("cost")["amount"].asDouble, 0.0)
        // Taken by another driver meanwhile: the second driver is told the order is gone.
        assertTrue(acceptance.acceptOrder("offer-2", 1, 5) is OrderCancelState.OrderCancelFailed)
    }

    companion object {
        private lateinit var standIn: StandIn

        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            val data = File.createTempFile("backend", ".json").apply {
                deleteOnExit()
                writeText(
                    """{"main": {"filters": {"order_filters": [], "fast_search_filter": {"is_enabled": false}},
                        "region": {"id": 1, "version": 3, "sectors": [
                          {"id": "s-2", "sector_id": "2", "name": "Podil", "geometry": {"type": "Polygon", "coordinates": [[[30.50, 50.46], [30.53, 50.46], [30.53, 50.48], [30.50, 50.46]]]}},
                          {"id": "s-1", "sector_id": "1", "name": "Center", "geometry": {"type": "Polygon", "coordinates": [[[30.50, 50.43], [30.54, 50.43], [30.54, 50.46], [30.50, 50.43]]]}}]}},
                      "offers": [{"id": "offer-1", "price": 18500, "currency": "UAH", "conditions_version": 2,
                        "route": [{"address": "Khreshchatyk St, 22", "lat": 50.4474, "lng": 30.5227, "type": "pickup"}]}]}"""
                )
            }
            standIn = StandIn(data).start()
            // This container has signed nobody in: the stand-in's session check (backend.StandIn) stays out of these calls.
            standIn.http.authorise = {}
            FirebaseRemoteConfig.publish(mapOf(ConfigKey.BaseProdUrl.keyName to standIn.baseUrl))
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() {
            FirebaseRemoteConfig.publish(emptyMap())
            standIn.stop()
        }
    }
}
