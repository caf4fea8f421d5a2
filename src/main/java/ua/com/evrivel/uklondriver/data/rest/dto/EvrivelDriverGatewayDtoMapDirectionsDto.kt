package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Each field is nullable on its own, so a polyline may appear without legs or speed intervals.
 */
data class EvrivelDriverGatewayDtoMapDirectionsDto(
    @c_2(value = "overview_polyline")
    val overviewPolyline: String?=null,
    @c_2(value = "legs")
    val legs: List<EvrivelDriverGatewayDtoDirectionsLegDto>?=null,
    @c_2(value = "speed_intervals")
    val speedIntervals: List<EvrivelDriverGatewayDtoMapSpeedIntervalDto>?=null,
)
