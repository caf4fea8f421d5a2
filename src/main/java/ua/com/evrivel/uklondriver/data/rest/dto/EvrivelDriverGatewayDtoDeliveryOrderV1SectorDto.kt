package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Holds only an id, and that id may be null.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1SectorDto(
    @c_2("id")
    val id: String? = null
)
