/*
 * Gson-mapped record of a vehicle awaiting addition, holding its identity fields and the ticket's
 * status; every field is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoVehicleVehicleOrTicketV2DtoVehicleAdditionTicket(
    /** Vehicle identifier */
    @field:SerializedName("uid")
    val uid: String? = null,
    /** Vehicle license plate */
    @field:SerializedName("license_plate")
    val licensePlate: String? = null,
    /** Vehicle make */
    @field:SerializedName("make")
    val make: String? = null,
    /** Vehicle model */
    @field:SerializedName("model")
    val model: String? = null,
    /** Addition ticket status */
    @field:SerializedName("status")
    val status: VehicleAdditionTicketStatusDto? = null,
)
