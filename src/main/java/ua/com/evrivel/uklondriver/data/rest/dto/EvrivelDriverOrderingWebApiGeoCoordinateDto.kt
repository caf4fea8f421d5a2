package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Float keeps about seven significant digits, fewer than the Double values in the geometry DTO.
 */
data class EvrivelDriverOrderingWebApiGeoCoordinateDto(
    @field:JsonName("lat")
    val lat: Float? = null,
    @field:JsonName("lng")
    val lng: Float? = null,
)
