/*
 * Gson-mapped entry in a vehicle selection list; it can describe either a registered vehicle or a
 * pending addition ticket, and type tells the two apart. Every property is nullable with a null
 * default, so missing keys stay null, and Kotlin also generates a no-argument constructor.
 * vehicleAdditionTicketStatus uses the same status type as the ticket record.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoVehicleVehicleForSelectionDto(

    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("license_plate")
    val licensePlate: String? = null,

    @SerializedName("make")
    val make: String? = null,

    @SerializedName("model")
    val model: String? = null,

    @SerializedName("fleet_name")
    val fleetName: String? = null,

    @SerializedName("region_id")
    val regionId: Int? = null,

    @SerializedName("fleet_id")
    val fleetId: String? = null,

    @SerializedName("is_free")
    val isFree: Boolean? = null,

    @SerializedName("is_selected_by_me")
    val isSelectedByMe: Boolean? = null,

    @SerializedName("is_from_private_fleet")
    val isFromPrivateFleet: Boolean? = null,

    @SerializedName("is_branded")
    val isBranded: Boolean? = null,

    @SerializedName("has_dispatching_priority")
    val hasDispatchingPriority: Boolean? = null,

    @SerializedName("type")
    val type: Type? = null,

    @SerializedName("vehicle_addition_ticket_status")
    val vehicleAdditionTicketStatus: VehicleAdditionTicketStatusDto? = null,

    ) {

    /**
     * Unlike the blocking reason enum, this one keeps the default toString, so VEHICLE prints
     * "VEHICLE" rather than "vehicle"; only Gson's SerializedName maps the lowercase wire strings.
     */
    enum class Type(val value: String) {
        @SerializedName("vehicle")
        VEHICLE("vehicle"),

        @SerializedName("vehicle_addition_ticket")
        VEHICLE_ADDITION_TICKET("vehicle_addition_ticket"),

        /**
         * Gson picks this constant only when the payload carries this exact string; nothing here
         * substitutes it for unrecognised values.
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }

}
