package ua.com.evrivel.uklondriver.data.rest.dto

import n6.c_2

/**
 * vehicleId defaults to null, so an instance built without arguments names no vehicle.
 */
data class CreateVehicleEditingTicketDto(
    @c_2("vehicle_id")
    val vehicleId: String? = null
)
