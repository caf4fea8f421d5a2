/*
 * Describes one vehicle-addition ticket as Gson reads it from JSON. Each property maps to a
 * snake_case key, and Gson decodes the status and reason into enums by their @SerializedName
 * strings. Every field is nullable with a null default, so any absent key leaves that property
 * null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, the class also gets a no-argument constructor on the JVM,
 * and Gson can create instances through it.
 */
data class VehicleAdditionTicketDto(
  @SerializedName("ticket_id") val ticketId: String? = null,
  @SerializedName("vehicle_id") val vehicleId: String? = null,
  @SerializedName("fleet_id") val fleetId: String? = null,
  @SerializedName("region_id") val regionId: Int? = null,
  @SerializedName("status") val status: VehicleAdditionTicketStatusDto? = null,
  @SerializedName("reason") val reason: Reason? = null,
  @SerializedName("license_plate") val licensePlate: String? = null,
  @SerializedName("make") val make: String? = null,
  @SerializedName("model") val model: String? = null,
) {

  enum class Reason(val value: String) {
    @SerializedName("unspecified") UNSPECIFIED("unspecified"),
    @SerializedName("photo_is_low_quality") PHOTO_IS_LOW_QUALITY("photo_is_low_quality"),
    @SerializedName("photo_not_match_requirements") PHOTO_NOT_MATCH_REQUIREMENTS("photo_not_match_requirements"),
    @SerializedName("photo_has_poor_lighting") PHOTO_HAS_POOR_LIGHTING("photo_has_poor_lighting"),
    @SerializedName("invalid_insurance_policy") INVALID_INSURANCE_POLICY("invalid_insurance_policy"),
    @SerializedName("photo_is_duplicated") PHOTO_IS_DUPLICATED("photo_is_duplicated"),
    @SerializedName("vehicle_not_match_requirements") VEHICLE_NOT_MATCH_REQUIREMENTS("vehicle_not_match_requirements"),
    @SerializedName("fleet_not_allow_unbinding") FLEET_NOT_ALLOW_UNBINDING("fleet_not_allow_unbinding"),
    @SerializedName("vehicle_is_duplicated") VEHICLE_IS_DUPLICATED("vehicle_is_duplicated"),
    @SerializedName("registration_is_mistaken") REGISTRATION_IS_MISTAKEN("registration_is_mistaken"),
    @SerializedName("visual_not_match_conditions") VISUAL_NOT_MATCH_CONDITIONS("visual_not_match_conditions"),
    @SerializedName("fraud") FRAUD("fraud"),
    @SerializedName("youcontrol") YOUCONTROL("youcontrol"),
    @SerializedName("photo_not_match_vehicle_parameters") PHOTO_NOT_MATCH_VEHICLE_PARAMETERS("photo_not_match_vehicle_parameters"),
    @SerializedName("photo_other_vehicle") PHOTO_OTHER_VEHICLE("photo_other_vehicle"),
    @SerializedName("other") OTHER("other"),
    @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
  }
}
