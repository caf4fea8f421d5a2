/*
 * Gson model for a directions response that carries the "overview_polyline" string, a list of legs
 * and a list of speed intervals; each of the three fields is null when its key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoMapDirectionsDto(
    @SerializedName(value = "overview_polyline")
    val overviewPolyline: String?=null,
    @SerializedName(value = "legs")
    val legs: List<EvrivelDriverGatewayDtoDirectionsLegDto>?=null,
    @SerializedName(value = "speed_intervals")
    val speedIntervals: List<EvrivelDriverGatewayDtoMapSpeedIntervalDto>?=null,
)
