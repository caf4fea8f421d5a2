package app.order.usecase

import app.driver2.DriverApi
import app.profile.GetDriverRegionIdUseCase

class MakeDemoOrderInitialLoadUseCase(
    private val demoOrdersSection: DriverApi.OrderRegionApi,
    private val getDriverRegionIdUseCase: GetDriverRegionIdUseCase
) {
    /**
     * A missing region and region 0 both end up requesting demo orders for region 0.
     */
    suspend fun execute() {
        // Falls back to region 0 when the driver has no region
        val regionId = getDriverRegionIdUseCase.execute() ?: 0
        demoOrdersSection.loadIfNeeded(regionId)
    }
}
