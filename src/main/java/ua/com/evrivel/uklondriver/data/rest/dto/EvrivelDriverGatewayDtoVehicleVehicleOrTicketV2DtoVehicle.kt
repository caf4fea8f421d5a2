package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so an instance can be built with any subset of
 * values. A null Boolean such as isFree or isDenylisted is not the same as false, and callers must
 * choose how to treat it.
 */
data class EvrivelDriverGatewayDtoVehicleVehicleOrTicketV2DtoVehicle(
    /** Vehicle identifier */
    @field:SerializedName("uid")
    val uid: String? = null,
    /** Vehicle registration plate number */
    @field:SerializedName("license_plate")
    val licensePlate: String? = null,
    /** Vehicle brand or manufacturer */
    @field:SerializedName("make")
    val make: String? = null,
    /** Vehicle model */
    @field:SerializedName("model")
    val model: String? = null,
    /** Vehicle region identifier */
    @field:SerializedName("region_id")
    val regionId: Int? = null,
    /** Identifier of the fleet the vehicle belongs to */
    @field:SerializedName("fleet_id")
    val fleetId: String? = null,
    /** Name of the fleet the vehicle belongs to */
    @field:SerializedName("fleet_name")
    val fleetName: String? = null,
    /** Indicates whether the vehicle is currently free */
    @field:SerializedName("is_free")
    val isFree: Boolean? = null,
    /** Indicates whether this vehicle is currently selected by the driver */
    @field:SerializedName("is_selected_by_me")
    val isSelectedByMe: Boolean? = null,
    /** Indicates whether this vehicle belongs to a private fleet */
    @field:SerializedName("is_from_private_fleet")
    val isFromPrivateFleet: Boolean? = null,
    /** Indicates whether this vehicle is branded */
    @field:SerializedName("is_branded")
    val isBranded: Boolean? = null,
    /** Indicates whether this vehicle has dispatching priority */
    @field:SerializedName("has_dispatching_priority")
    val hasDispatchingPriority: Boolean? = null,
    /** VehicleStatus object */
    @field:SerializedName("status")
    val status: EvrivelDriverGatewayDtoVehicleVehicleStatusDto? = null,
    @field:SerializedName("photo_control_ticket")
    val photoControlTicket: EvrivelDriverGatewayDtoVehiclePhotoControlTicketDto? = null,
    /** Indicates whether this vehicle is denylisted */
    @field:SerializedName("is_denylisted")
    val isDenylisted: Boolean? = null,
)
