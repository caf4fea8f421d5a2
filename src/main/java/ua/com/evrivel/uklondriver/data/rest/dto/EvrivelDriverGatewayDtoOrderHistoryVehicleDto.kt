package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field is nullable and defaults to null, so any of them may be absent.
 */
data class EvrivelDriverGatewayDtoOrderHistoryVehicleDto(
    @field:c_2("uid") val uid: String? = null,
    @field:c_2("license_plate") val licensePlate: String? = null,
    @field:c_2("make") val make: String? = null,
    @field:c_2("model") val model: String? = null
)
