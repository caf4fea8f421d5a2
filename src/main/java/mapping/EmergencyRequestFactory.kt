/*
 * Builds the gateway emergency request from an optional region, order id and order kind,
 * translating the domain order kind into the DTO's order system type.
 */
package mapping

import app.domain.OrderKind
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDriverEmergencyRequestDto

class EmergencyRequestFactory {

    fun createEmergencyRequest(
        regionId: Int?,
        orderId: String?,
        orderType: OrderKind?
    ) = EvrivelDriverGatewayDtoDriverEmergencyRequestDto(
        regionId = regionId,
        orderId = orderId,
        orderSystemType = when (orderType) {
            // Any other OrderKind, or a null orderType, falls to else and sends a null
            // orderSystemType, while regionId and orderId pass through as given, nulls included.
            OrderKind.DELIVERY -> EvrivelDriverGatewayDtoDriverEmergencyRequestDto.OrderSystemType.DELIVERY
            OrderKind.RIDE_HAILING -> EvrivelDriverGatewayDtoDriverEmergencyRequestDto.OrderSystemType.RIDE_HAILING
            else -> null
        }
    )
}
