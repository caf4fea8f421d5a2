package app.orders.mapping

import app.courier.order3.CourierOrder
import app.domain.ServiceType
import app.driver2.DriverApi
import app.errors.LinkException
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAllSystemOrderV1ActiveOrderDto

class ActiveOrdersMapper(
    private val countryCitiesSection: DriverApi.CountryCitiesApi
) {

    fun toDeliveryOrders(
        activeOrders: List<EvrivelDriverGatewayDtoAllSystemOrderV1ActiveOrderDto>?
    ): List<CourierOrder> {
        // A null list gives an empty list, and non-delivery entries are skipped
        // without aborting the whole mapping.
        return activeOrders
            ?.mapNotNull { activeOrder ->

                // Only delivery orders can be mapped here
                if (ServiceType.fromValue(activeOrder.orderSystemType?.value) != ServiceType.DELIVERY) {
                    return@mapNotNull null
                }

                // Throws if an entry typed as delivery has no deliveryOrder.
                DeliveryOrderMapper(countryCitiesSection).mapActiveOrder(activeOrder.deliveryOrder!!)
            }
            ?: listOf()
    }
}
