package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * lat and lng are separate nullable Doubles, so either one can be null alone.
 */
data class EvrivelDriverGatewayDtoPlaceOrderRoutePointDto(
    @field:c_2("type")
    val type: String? = null,
    @field:c_2("lat")
    val lat: Double? = null,
    @field:c_2("lng")
    val lng: Double? = null,
)
