package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Every field is nullable and defaults to null, so an instance builds even when keys are absent.
 * Callers must read null as unknown, not false, especially for the Boolean flags such as approved.
 * fleetId and fleet are separate fields, so either can be set without the other.
 */
data class EvrivelDriverGatewayDtoMeVehicleDto(
    @JsonName("uid") val uid: String? = null,
    @JsonName("license_plate") val licensePlate: String? = null,
    @JsonName("year") val year: Int? = null,
    @JsonName("make") val make: String? = null,
    @JsonName("model") val model: String? = null,
    @JsonName("body_type") val bodyType: String? = null,
    @JsonName("color") val color: String? = null,
    @JsonName("hex_color") val hexColor: String? = null,
    @JsonName("comfort_level") val comfortLevel: String? = null,
    @JsonName("approved") val approved: Boolean? = null,
    @JsonName("has_draft") val hasDraft: Boolean? = null,
    @JsonName("is_from_private_fleet") val isFromPrivateFleet: Boolean? = null,
    @JsonName("is_branded") val isBranded: Boolean? = null,
    @JsonName("has_dispatching_priority") val hasDispatchingPriority: Boolean? = null,
    @JsonName("fleet_id") val fleetId: String? = null,
    @JsonName("fleet") val fleet: EvrivelDriverGatewayDtoVehicleFleetDto? = null,
    @JsonName("product_types") val productTypes: List<String>? = null,
    @JsonName("status") val status: EvrivelDriverGatewayDtoVehicleVehicleStatusDto? = null,
    @JsonName("advanced_options") val advancedOptions: List<String>? = null,
    @JsonName("photo_control_ticket") val photoControlTicket: EvrivelDriverGatewayDtoVehiclePhotoControlTicketDto? = null
)
