/*
 * Loads every active order and fills in readable sector names on each route before returning the
 * list. Each item from the order API is matched by runtime type: ride-hailing, delivery and
 * courier orders are updated through GetSectorNameUseCase, and any other type is dropped. The
 * objects that were fetched are changed in place and returned, not copied.
 */
package app.usecase2

import app.courier.order3.CourierOrder
import app.driver2.DriverApi
import app.order5.ActiveOrder
import app.order5.DeliveryOrder
import app.order5.Order2

class GetActiveOrdersUseCase(
    private val activeOrderSection: DriverApi.OrderApi,
    private val getSectorNameUseCase: GetSectorNameUseCase
) {
    suspend fun execute(isForciblyUpdate: Boolean = false): List<ActiveOrder> {
        // The list is typed as Any, so the when below decides which items are kept and how each
        // one is handled.
        val orders: List<Any> = activeOrderSection.getOrders(isForciblyUpdate)
        return orders.mapNotNull {
            when (it) {
                is Order2 -> translateSectorsInRideHailingOrder(it)
                is DeliveryOrder -> translateSectorsInDeliveryOrder(it)
                is CourierOrder -> translateSectorsInCourierOrder(it)
                else -> null
            }
        }
    }

    /**
     * Start and end sector ids set the names on the first and last route points, and a null id
     * leaves that point's name as it is. first() and last() throw on an empty points list when an
     * id is present.
     */
    private fun translateSectorsInRideHailingOrder(order: Order2): Order2 {
        order.route.sectorRange?.start?.sectorId?.let {
            order.route.points.first().sector = getSectorNameUseCase.getSectorName(it)
        }

        order.route.sectorRange?.end?.sectorId?.let {
            order.route.points.last().sector = getSectorNameUseCase.getSectorName(it)
        }

        return order
    }

    private fun translateSectorsInDeliveryOrder(order: DeliveryOrder): DeliveryOrder {
        // Sets each end's sector name from its sector id; a null id leaves the name as it was.
        order.route.startSector.sectorId?.let {
            order.route.startSector.sectorName = getSectorNameUseCase.getSectorName(it)
        }

        order.route.endSector.sectorId?.let {
            order.route.endSector.sectorName = getSectorNameUseCase.getSectorName(it)
        }

        return order
    }

    /**
     * Follows the same steps as the delivery variant, applied to the courier route's start and end
     * sectors.
     */
    private fun translateSectorsInCourierOrder(order: CourierOrder): CourierOrder {
        order.route.startSector.sectorId?.let {
            order.route.startSector.sectorName = getSectorNameUseCase.getSectorName(it)
        }

        order.route.endSector.sectorId?.let {
            order.route.endSector.sectorName = getSectorNameUseCase.getSectorName(it)
        }

        return order
    }
}
