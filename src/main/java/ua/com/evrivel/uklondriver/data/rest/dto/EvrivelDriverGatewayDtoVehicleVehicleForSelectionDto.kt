package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field is nullable with a null default, so callers must handle absent flags, type and
 * status rather than assume false or a value.
 */
data class EvrivelDriverGatewayDtoVehicleVehicleForSelectionDto(

    @c_2("uid")
    val uid: String? = null,

    @c_2("license_plate")
    val licensePlate: String? = null,

    @c_2("make")
    val make: String? = null,

    @c_2("model")
    val model: String? = null,

    @c_2("fleet_name")
    val fleetName: String? = null,

    @c_2("region_id")
    val regionId: Int? = null,

    @c_2("fleet_id")
    val fleetId: String? = null,

    @c_2("is_free")
    val isFree: Boolean? = null,

    @c_2("is_selected_by_me")
    val isSelectedByMe: Boolean? = null,

    @c_2("is_from_private_fleet")
    val isFromPrivateFleet: Boolean? = null,

    @c_2("is_branded")
    val isBranded: Boolean? = null,

    @c_2("has_dispatching_priority")
    val hasDispatchingPriority: Boolean? = null,

    @c_2("type")
    val type: Type? = null,

    @c_2("vehicle_addition_ticket_status")
    val vehicleAdditionTicketStatus: VehicleAdditionTicketStatusDto? = null,

    ) {

    /**
     * UNKNOWN_DEFAULT_OPEN_API is an ordinary constant here. Nothing in this class maps
     * unrecognised text onto it.
     */
    enum class Type(val value: String) {
        @c_2("vehicle")
        VEHICLE("vehicle"),

        @c_2("vehicle_addition_ticket")
        VEHICLE_ADDITION_TICKET("vehicle_addition_ticket"),

        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }

}
