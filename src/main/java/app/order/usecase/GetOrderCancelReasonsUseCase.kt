/*
 * Lists the cancel reasons for a product in the driver's region, using region 0 when no region id
 * is known, and drops UNSPECIFIED.
 */
package app.order.usecase

import app.domain.CompletionReason
import app.driver2.DriverApi.OrderApi
import app.profile.GetDriverRegionIdUseCase

class GetOrderCancelReasonsUseCase(
    private val activeOrderSection: OrderApi,
    private val getDriverRegionIdUseCase: GetDriverRegionIdUseCase
) {

    suspend fun execute(productCode: String): List<CompletionReason?> {
        val regionId = getDriverRegionIdUseCase.execute() ?: 0

        return activeOrderSection.getOrderCancelReasons(productCode, regionId)
            .filter { it != CompletionReason.UNSPECIFIED }
    }
}
