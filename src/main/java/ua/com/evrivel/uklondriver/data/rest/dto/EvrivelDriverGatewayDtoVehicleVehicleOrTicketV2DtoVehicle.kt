package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every property is nullable and defaults to null, so an instance can be built with any subset of
 * values. A null Boolean such as isFree or isDenylisted is not the same as false, and callers must
 * choose how to treat it.
 */
data class EvrivelDriverGatewayDtoVehicleVehicleOrTicketV2DtoVehicle(
    /** Vehicle identifier */
    @field:c_2("uid")
    val uid: String? = null,
    /** Vehicle registration plate number */
    @field:c_2("license_plate")
    val licensePlate: String? = null,
    /** Vehicle brand or manufacturer */
    @field:c_2("make")
    val make: String? = null,
    /** Vehicle model */
    @field:c_2("model")
    val model: String? = null,
    /** Vehicle region identifier */
    @field:c_2("region_id")
    val regionId: Int? = null,
    /** Identifier of the fleet the vehicle belongs to */
    @field:c_2("fleet_id")
    val fleetId: String? = null,
    /** Name of the fleet the vehicle belongs to */
    @field:c_2("fleet_name")
    val fleetName: String? = null,
    /** Indicates whether the vehicle is currently free */
    @field:c_2("is_free")
    val isFree: Boolean? = null,
    /** Indicates whether this vehicle is currently selected by the driver */
    @field:c_2("is_selected_by_me")
    val isSelectedByMe: Boolean? = null,
    /** Indicates whether this vehicle belongs to a private fleet */
    @field:c_2("is_from_private_fleet")
    val isFromPrivateFleet: Boolean? = null,
    /** Indicates whether this vehicle is branded */
    @field:c_2("is_branded")
    val isBranded: Boolean? = null,
    /** Indicates whether this vehicle has dispatching priority */
    @field:c_2("has_dispatching_priority")
    val hasDispatchingPriority: Boolean? = null,
    /** VehicleStatus object */
    @field:c_2("status")
    val status: EvrivelDriverGatewayDtoVehicleVehicleStatusDto? = null,
    @field:c_2("photo_control_ticket")
    val photoControlTicket: EvrivelDriverGatewayDtoVehiclePhotoControlTicketDto? = null,
    /** Indicates whether this vehicle is denylisted */
    @field:c_2("is_denylisted")
    val isDenylisted: Boolean? = null,
)
