/*
 * Holds one vehicle as offered to a driver for selection, decoded by Gson from snake_case JSON
 * keys that @SerializedName maps onto camelCase properties. Every property is nullable with a null
 * default, so a key the response omits stays null instead of failing the parse. The status and
 * photo_control_ticket keys decode into nested DTOs.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * The Boolean flags are nullable, so callers must handle null separately from false.
 */
data class EvrivelDriverGatewayDtoVehicleVehicleForSelectionV2Dto(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("license_plate")
    val licensePlate: String? = null,
    @SerializedName("make")
    val make: String? = null,
    @SerializedName("model")
    val model: String? = null,
    @SerializedName("region_id")
    val regionId: Int? = null,
    @SerializedName("fleet_id")
    val fleetId: String? = null,
    @SerializedName("fleet_name")
    val fleetName: String? = null,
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
    @SerializedName("status")
    val status: EvrivelDriverGatewayDtoVehicleVehicleStatusDto? = null,
    @SerializedName("photo_control_ticket")
    val photoControlTicket: EvrivelDriverGatewayDtoVehiclePhotoControlTicketDto? = null,
    @SerializedName("is_denylisted")
    val isDenylisted: Boolean? = null
)
