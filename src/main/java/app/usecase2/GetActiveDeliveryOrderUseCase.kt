package app.usecase2

import app.driver2.DriverApi
import errors.ActiveOrderException
import app.order5.DeliveryOrder

class GetActiveDeliveryOrderUseCase(
    private val activeOrderSection: DriverApi.OrderApi,
    private val getSectorNameUseCase: GetSectorNameUseCase
) {
    /**
     * Get current delivery order.
     * @param orderId - uid of order
     * @param isForciblyUpdate if obtaining data about the current order is necessary without taking into account the cache
     * @return active order
     * */
    @Throws(ActiveOrderException::class)
    suspend fun getActiveDeliveryOrder(
        orderId: String,
        isForciblyUpdate: Boolean = false
    ): DeliveryOrder {
        // The fetched order is mutated in place before return: sector names are resolved from
        // sector codes for pickup and destination.
        return activeOrderSection.getDeliveryOrder(orderId, isForciblyUpdate).also { order ->
            val pickupSectorCode = order.route.startSector.sectorId
            // A null code leaves the existing sector name untouched; exceptions from getSectorName
            // propagate to the caller.
            if (pickupSectorCode != null) {
                order.route.startSector.sectorName = getSectorNameUseCase.getSectorName(pickupSectorCode)
            }
            val destinationSectorCode = order.route.endSector.sectorId
            if (destinationSectorCode != null) {
                order.route.endSector.sectorName = getSectorNameUseCase.getSectorName(destinationSectorCode)
            }
        }
    }
}
