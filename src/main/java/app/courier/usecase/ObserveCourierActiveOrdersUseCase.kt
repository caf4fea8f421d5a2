/*
 * Transforms each emission of the courier orders stream. For a successful list, it fills in start
 * and end sector names and then sorts with orderComparator. A failure passes through as a failure.
 */
package app.courier.usecase

import app.courier.order3.CourierOrder
import app.driver2.DriverApi
import app.errors.SubCodeException
import app.payout.orderComparator
import app.usecase2.GetSectorNameUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveCourierActiveOrdersUseCase(
    private val activeOrderSection: DriverApi.CourierOrdersApi,
    private val getSectorNameUseCase: GetSectorNameUseCase,
) {
    fun observeActiveOrders(): Flow<Result<List<CourierOrder>>> {
        return activeOrderSection.ordersFlow
            .map { result ->
                if (result.isSuccess) {
                    val orders = result.getOrThrow()
                    // Sector names are written into the existing order objects, so the emitted
                    // list holds the same instances as the upstream result. A null sectorId leaves
                    // that sector's name as it was.
                    val updatedOrders = orders.map { order ->
                        // Обновляем секторы в from
                        order.route.startSector.sectorId?.let { sectorCode ->
                            order.route.startSector.sectorName = getSectorNameUseCase.getSectorName(sectorCode)
                        }

                        // Обновляем секторы в to
                        order.route.endSector.sectorId?.let { sectorCode ->
                            order.route.endSector.sectorName = getSectorNameUseCase.getSectorName(sectorCode)
                        }

                        order
                    }

                    Result.success(
                        updatedOrders.sortedWith(orderComparator())
                    )
                } else {
                    // A failed Result always holds an exception, so the SubCodeException fallback
                    // only satisfies the non-null type.
                    Result.failure(
                        result.exceptionOrNull() ?: SubCodeException(null, null)
                    )
                }
            }
    }
}
