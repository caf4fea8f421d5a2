/*
 * Fetches a ride-hailing order and then writes sector names onto its first and last route points,
 * resolving each end's sector id from the route's sector range through the sector-name use case.
 */
package app.usecase2

import app.driver2.DriverApi
import errors.ActiveOrderException
import order.Order

class GetActiveRideHailingOrderUseCase(
    activeOrderSection: DriverApi.OrderApi, getSectorNameUseCase: GetSectorNameUseCase
) {
    private val profileSection = activeOrderSection
    private val sectorNameUseCase = getSectorNameUseCase

    @Throws(ActiveOrderException::class)
    suspend fun execute(orderId: String, isForciblyUpdate: Boolean = false): Order =
        profileSection.getRideHailingOrder(orderId, isForciblyUpdate).also { order ->

            order.route.sectorRange?.start?.sectorId?.let {
                // Runs only when the range has a start sector id; first() throws if the route has
                // no points.
                order.route.points.first().sector = sectorNameUseCase.getSectorName(it)
            }

            // The end sector goes on the last point, so with a single point both names land on the
            // same point and the end name wins.
            order.route.sectorRange?.end?.sectorId?.let {
                order.route.points.last().sector = sectorNameUseCase.getSectorName(it)
            }
        }
}
