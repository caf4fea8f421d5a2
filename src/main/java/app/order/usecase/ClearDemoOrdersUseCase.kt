/*
 * Clears demo orders by asking the region section to refresh its data.
 */
package app.order.usecase

import app.driver2.DriverApi.OrderRegionApi

class ClearDemoOrdersUseCase(
    private val demoOrdersSection: OrderRegionApi
) {

    suspend fun execute() {
        demoOrdersSection.refreshData()
    }
}
