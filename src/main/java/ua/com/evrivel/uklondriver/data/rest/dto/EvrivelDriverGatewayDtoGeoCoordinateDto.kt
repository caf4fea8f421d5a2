package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Both coordinates are optional, and no range check is made here.
 */
data class EvrivelDriverGatewayDtoGeoCoordinateDto(
    @JsonName("lat") val lat: Double? = null,
    @JsonName("lng") val lng: Double? = null
)
