/*
 * Fetches a region's demo test order once, maps it to a DemoOrder and caches it until refreshData
 * clears it; getOrder needs a prior successful loadIfNeeded.
 */
package order.repository

import app.dispatchers.IoDispatcher
import app.datasource.HostDependencies
import app.driver2.DriverApi.CountryCitiesApi
import app.driver2.DriverApi.OrderRegionApi
import app.order5.DemoOrder
import app.platform.TimeProvider
import order.mapper.OnboardingDemoOrderMapper

class DemoOrdersRepository(
    dispatcher: IoDispatcher,
    dataProvider: HostDependencies,
    private val timeProvider: TimeProvider,
    private val countryCitiesSection: CountryCitiesApi
): BaseRepository(dispatcher, dataProvider), OrderRegionApi {

    private var order: DemoOrder? = null

    override suspend fun loadIfNeeded(regionId: Int) {
        // Any regionId returns early here once an order is held.
        if (order != null) return

        runCatching {
            val mapper = OnboardingDemoOrderMapper(timeProvider, countryCitiesSection)
            // order stays null if fetching or mapping throws.
            order = mapper.mapDemoOrder(getApiService().getDemoTestOrder(regionId))
        }.onFailureThrow()
    }

    override suspend fun refreshData() {
        order = null
    }

    /**
     * Throws IllegalArgumentException before loading or after refreshData.
     */
    override fun getOrder(): DemoOrder = requireNotNull(order)
}
