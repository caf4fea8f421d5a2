/*
 * Turns the gateway's nullable list of active-order DTOs into domain ActiveOrder values, picking
 * the ride-hailing or delivery mapper for each item by its order system type; a null list gives an
 * empty list.
 */
package order.mapper

import app.domain.ServiceType
import app.errors.LinkException
import app.order5.ActiveOrder
import app.platform.TimeProvider
import app.driver2.DriverApi.CountryCitiesApi2
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAllSystemOrderV1ActiveOrderDto

class ActiveOrdersMapper(
    private val timeProvider: TimeProvider,
    private val countryCitiesSection: CountryCitiesApi2,
) {
    fun mapActiveOrders(
        activeOrders: List<EvrivelDriverGatewayDtoAllSystemOrderV1ActiveOrderDto>?,
    ): List<ActiveOrder> {
        return activeOrders?.map {
            // Any other type throws LinkException, and the payload field for the chosen type must
            // be non-null or the !! assertion throws.
            when (ServiceType.fromValue(it.orderSystemType?.value)) {
                ServiceType.RIDE_HAILING -> OrderDtoMapper(timeProvider, countryCitiesSection).toOrder(it.rideHailingOrder!!)
                ServiceType.DELIVERY -> DeliveryOrderMapper2(countryCitiesSection).toDeliveryOrder(it.deliveryOrder!!)
                else -> throw LinkException()
            }
        } ?: emptyList()
    }
}
