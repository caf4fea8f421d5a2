/*
 * Gson-mapped record of a vehicle addition ticket offered for selection; all five properties are
 * nullable and default to null, so absent JSON keys stay null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoVehicleVehicleAdditionTicketForSelectionDto(

    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("license_plate")
    val licensePlate: String? = null,

    @SerializedName("make")
    val make: String? = null,

    @SerializedName("model")
    val model: String? = null,

    @SerializedName("status")
    val status: VehicleAdditionTicketStatusDto? = null,

    )
