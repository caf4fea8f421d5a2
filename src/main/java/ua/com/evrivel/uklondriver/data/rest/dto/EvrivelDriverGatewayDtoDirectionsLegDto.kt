/*
 * Gson model of one route leg: start and end coordinates, integer duration and distance, and an
 * encoded overview polyline string; fields missing from the JSON stay null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDirectionsLegDto(
    @SerializedName("start_location")
    val startLocation: EvrivelDriverGatewayDtoGeoCoordinateDto? = null,
    @SerializedName("end_location")
    val endLocation: EvrivelDriverGatewayDtoGeoCoordinateDto? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("distance")
    val distance: Int? = null,
    @SerializedName("overview_polyline")
    val overviewPolyline: String? = null,
)
