package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * A null items list and an empty one are distinct states.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderCollectionDto(
    @field:c_2("items")
    val items: List<EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderDto>? = null
)
