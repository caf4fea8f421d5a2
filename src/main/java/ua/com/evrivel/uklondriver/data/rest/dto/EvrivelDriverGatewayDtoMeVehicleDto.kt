/*
 * Describes a driver's vehicle as Gson maps it from JSON. It combines flat attributes such as
 * plate, year and color with nested fleet, status and photo-control objects whose shapes come from
 * other DTO types. Every property is nullable with a null default.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * fleetId and fleet come from separate keys, so either can be present without the other. Likewise,
 * color and hexColor are independent strings. productTypes and advancedOptions are lists of plain
 * strings.
 */
data class EvrivelDriverGatewayDtoMeVehicleDto(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("license_plate") val licensePlate: String? = null,
    @SerializedName("year") val year: Int? = null,
    @SerializedName("make") val make: String? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("body_type") val bodyType: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("hex_color") val hexColor: String? = null,
    @SerializedName("comfort_level") val comfortLevel: String? = null,
    @SerializedName("approved") val approved: Boolean? = null,
    @SerializedName("has_draft") val hasDraft: Boolean? = null,
    @SerializedName("is_from_private_fleet") val isFromPrivateFleet: Boolean? = null,
    @SerializedName("is_branded") val isBranded: Boolean? = null,
    @SerializedName("has_dispatching_priority") val hasDispatchingPriority: Boolean? = null,
    @SerializedName("fleet_id") val fleetId: String? = null,
    @SerializedName("fleet") val fleet: EvrivelDriverGatewayDtoVehicleFleetDto? = null,
    @SerializedName("product_types") val productTypes: List<String>? = null,
    @SerializedName("status") val status: EvrivelDriverGatewayDtoVehicleVehicleStatusDto? = null,
    @SerializedName("advanced_options") val advancedOptions: List<String>? = null,
    @SerializedName("photo_control_ticket") val photoControlTicket: EvrivelDriverGatewayDtoVehiclePhotoControlTicketDto? = null
)
