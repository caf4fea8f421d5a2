package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every property is nullable with a null default, so a ticket may carry only some identifying
 * fields.
 */
data class EvrivelDriverGatewayDtoVehicleVehicleOrTicketV2DtoVehicleAdditionTicket(
    /** Vehicle identifier */
    @field:c_2("uid")
    val uid: String? = null,
    /** Vehicle license plate */
    @field:c_2("license_plate")
    val licensePlate: String? = null,
    /** Vehicle make */
    @field:c_2("make")
    val make: String? = null,
    /** Vehicle model */
    @field:c_2("model")
    val model: String? = null,
    /** Addition ticket status */
    @field:c_2("status")
    val status: VehicleAdditionTicketStatusDto? = null,
)
