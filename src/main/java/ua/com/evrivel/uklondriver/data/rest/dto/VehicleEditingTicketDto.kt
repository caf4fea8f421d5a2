package ua.com.evrivel.uklondriver.data.rest.dto

import n6.c_2

/**
 * Every field is nullable. allDataIsFilled being null means neither true nor false, and reason may
 * be null when status is set.
 */
data class VehicleEditingTicketDto(
    @c_2("ticket_id")
    val ticketId: String? = null,
    @c_2("status")
    val status: VehicleEditingTicketStatusDto? = null,
    @c_2("reason")
    val reason: Reason? = null,
    @c_2("license_plate")
    val licensePlate: String? = null,
    @c_2("make")
    val make: String? = null,
    @c_2("model")
    val model: String? = null,
    @c_2("all_data_is_filled")
    val allDataIsFilled: Boolean? = null,
    @c_2("images")
    val images: List<VehiclePictureUrlDto>? = null
) {
    /**
     * Each constant's value equals the string in its annotation, so value and the annotated text
     * always agree.
     */
    enum class Reason(val value: String) {

        @c_2("unspecified")
        UNSPECIFIED("unspecified"),

        @c_2("vehicle_not_match_requirements")
        VEHICLE_NOT_MATCH_REQUIREMENTS("vehicle_not_match_requirements"),

        @c_2("visual_not_match_conditions")
        VISUAL_NOT_MATCH_CONDITIONS("visual_not_match_conditions"),

        @c_2("photo_is_low_quality")
        PHOTO_IS_LOW_QUALITY("photo_is_low_quality"),

        @c_2("photo_not_match_requirements")
        PHOTO_NOT_MATCH_REQUIREMENTS("photo_not_match_requirements"),

        @c_2("photo_not_match_vehicle_parameters")
        PHOTO_NOT_MATCH_VEHICLE_PARAMETERS("photo_not_match_vehicle_parameters"),

        @c_2("photo_other_vehicle")
        PHOTO_OTHER_VEHICLE("photo_other_vehicle"),

        @c_2("other")
        OTHER("other"),

        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
