package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Floor and apartment are strings, not numbers; nothing here parses them.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1DoorDto(
    @field:c_2("entrance") val entrance: String? = null,
    @field:c_2("floor") val floor: String? = null,
    @field:c_2("apartment") val apartment: String? = null,
)
