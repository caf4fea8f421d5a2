/*
 * Turns the order API's stream of active-order results into sorted lists with sector names filled
 * in. On success, Order2 and DeliveryOrder entries get names from GetSectorNameUseCase, any other
 * kind is dropped, and the rest are sorted with orderComparator. Failures pass through as
 * failures.
 */
package app.usecase2

import app.driver2.DriverApi
import app.errors.SubCodeException
import app.order5.ActiveOrder
import app.order5.DeliveryOrder
import app.order5.Order2
import app.payout.orderComparator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveActiveOrdersUseCase(
    private val activeOrderSection: DriverApi.OrderApi,
    private val getSectorNameUseCase: GetSectorNameUseCase,
) {

    /**
     * Mutates the order in place, replacing each sector's name with the name found for its id; a
     * null id leaves that sector untouched.
     */
    private fun DeliveryOrder.replaceSectorNames() = apply {
        route.endSector.sectorId?.let { sectorName ->
            route.endSector.sectorName = getSectorNameUseCase.getSectorName(sectorName)
        }
        route.startSector.sectorId?.let { sectorName ->
            route.startSector.sectorName = getSectorNameUseCase.getSectorName(sectorName)
        }
    }

    /**
     * Writes start and end sector names onto the first and last route points; first() and last()
     * throw if points is empty.
     */
    private fun Order2.replaceDeliverySectorNames() = apply {
        route.sectorRange?.start?.sectorId?.let { sectorId ->
            route.points.first().sector = getSectorNameUseCase.getSectorName(sectorId)
        }
        route.sectorRange?.end?.sectorId?.let { sectorId ->
            route.points.last().sector = getSectorNameUseCase.getSectorName(sectorId)
        }
    }

    fun execute(): Flow<Result<List<ActiveOrder>>> = activeOrderSection.getOrdersFlow()
        .map { result ->
            if (result.isSuccess) {
                Result.success(
                    result.getOrElse { _ ->
                        listOf()
                    }
                        .mapNotNull { activeOrder ->
                            when (activeOrder) {
                                is Order2 -> activeOrder.replaceDeliverySectorNames()
                                is DeliveryOrder -> activeOrder.replaceSectorNames()
                                else -> null
                            }
                        }.sortedWith(orderComparator())
                )
            } else {
                // A failure without an exception is reported as a generic SubCodeException
                Result.failure(result.exceptionOrNull() ?: SubCodeException(null, null))
            }
        }
}
