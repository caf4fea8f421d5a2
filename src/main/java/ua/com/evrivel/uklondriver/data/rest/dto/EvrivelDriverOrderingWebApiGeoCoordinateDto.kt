/*
 * Holds a point's lat and lng from JSON as nullable single-precision Float values.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiGeoCoordinateDto(
    @field:SerializedName("lat")
    val lat: Float? = null,
    @field:SerializedName("lng")
    val lng: Float? = null,
)
