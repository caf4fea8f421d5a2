package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * All three fields default to null. An empty payload yields an instance with nothing set, and no
 * check ties orderSystemType to which order is present.
 */
data class EvrivelDriverGatewayDtoAllSystemOrderV1ActiveOrderDto(
    @JsonName("order_system_type")
    val orderSystemType: EvrivelDriverGatewayOrderSystemTypeDto? = null,
    @JsonName("ride_hailing_order")
    val rideHailingOrder: EvrivelDriverGatewayDtoOrderV2ActiveOrderDto? = null,
    @JsonName("delivery_order")
    val deliveryOrder: EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderDto? = null,
)
