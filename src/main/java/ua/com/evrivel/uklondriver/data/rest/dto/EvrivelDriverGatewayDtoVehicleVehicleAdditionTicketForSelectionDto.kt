package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * All fields default to null, so a payload that lacks any of these keys still builds an instance.
 */
data class EvrivelDriverGatewayDtoVehicleVehicleAdditionTicketForSelectionDto(

    @c_2("uid")
    val uid: String? = null,

    @c_2("license_plate")
    val licensePlate: String? = null,

    @c_2("make")
    val make: String? = null,

    @c_2("model")
    val model: String? = null,

    @c_2("status")
    val status: VehicleAdditionTicketStatusDto? = null,

    )
