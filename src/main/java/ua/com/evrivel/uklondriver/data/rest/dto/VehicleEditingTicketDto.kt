/*
 * Gson-mapped state of a vehicle editing ticket: its id, status, reason, license plate, make,
 * model, a flag for whether all data is filled, and image links. Gson decodes status into
 * VehicleEditingTicketStatusDto and reason into the nested enum by matching their SerializedName
 * strings. Every field is nullable with a null default, so an absent JSON key leaves that field
 * null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class VehicleEditingTicketDto(
    @SerializedName("ticket_id")
    val ticketId: String? = null,
    @SerializedName("status")
    val status: VehicleEditingTicketStatusDto? = null,
    @SerializedName("reason")
    val reason: Reason? = null,
    @SerializedName("license_plate")
    val licensePlate: String? = null,
    @SerializedName("make")
    val make: String? = null,
    @SerializedName("model")
    val model: String? = null,
    @SerializedName("all_data_is_filled")
    val allDataIsFilled: Boolean? = null,
    @SerializedName("images")
    val images: List<VehiclePictureUrlDto>? = null
) {
    /**
     * Each constant's SerializedName equals its value, so the JSON string and value are the same
     * text. Under Gson's default enum handling, a string that matches no constant leaves reason
     * null.
     */
    enum class Reason(val value: String) {

        @SerializedName("unspecified")
        UNSPECIFIED("unspecified"),

        @SerializedName("vehicle_not_match_requirements")
        VEHICLE_NOT_MATCH_REQUIREMENTS("vehicle_not_match_requirements"),

        @SerializedName("visual_not_match_conditions")
        VISUAL_NOT_MATCH_CONDITIONS("visual_not_match_conditions"),

        @SerializedName("photo_is_low_quality")
        PHOTO_IS_LOW_QUALITY("photo_is_low_quality"),

        @SerializedName("photo_not_match_requirements")
        PHOTO_NOT_MATCH_REQUIREMENTS("photo_not_match_requirements"),

        @SerializedName("photo_not_match_vehicle_parameters")
        PHOTO_NOT_MATCH_VEHICLE_PARAMETERS("photo_not_match_vehicle_parameters"),

        @SerializedName("photo_other_vehicle")
        PHOTO_OTHER_VEHICLE("photo_other_vehicle"),

        @SerializedName("other")
        OTHER("other"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
