package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Null items differs from an empty list; callers can receive either.
 */
data class EvrivelDriverGatewayDtoAllSystemOrderV1ActiveOrderCollectionDto(
    @c_2("items") val items: List<EvrivelDriverGatewayDtoAllSystemOrderV1ActiveOrderDto>? = null,
)
