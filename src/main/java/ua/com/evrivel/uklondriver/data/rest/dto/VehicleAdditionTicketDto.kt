package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * these fields.
 */
data class VehicleAdditionTicketDto(
  @JsonName("ticket_id") val ticketId: String? = null,
  @JsonName("vehicle_id") val vehicleId: String? = null,
  @JsonName("fleet_id") val fleetId: String? = null,
  @JsonName("region_id") val regionId: Int? = null,
  @JsonName("status") val status: VehicleAdditionTicketStatusDto? = null,
  @JsonName("reason") val reason: Reason? = null,
  @JsonName("license_plate") val licensePlate: String? = null,
  @JsonName("make") val make: String? = null,
  @JsonName("model") val model: String? = null,
) {

  /**
   * Unlike the status enum, Reason overrides no toString, so toString() gives the entry name (e.g.
   * "FRAUD"), not the lowercase value.
   */
  enum class Reason(val value: String) {
    /**
     * Each value repeats its annotated name; keep the two equal when adding or renaming entries.
     */
    @JsonName("unspecified") UNSPECIFIED("unspecified"),
    @JsonName("photo_is_low_quality") PHOTO_IS_LOW_QUALITY("photo_is_low_quality"),
    @JsonName("photo_not_match_requirements") PHOTO_NOT_MATCH_REQUIREMENTS("photo_not_match_requirements"),
    @JsonName("photo_has_poor_lighting") PHOTO_HAS_POOR_LIGHTING("photo_has_poor_lighting"),
    @JsonName("invalid_insurance_policy") INVALID_INSURANCE_POLICY("invalid_insurance_policy"),
    @JsonName("photo_is_duplicated") PHOTO_IS_DUPLICATED("photo_is_duplicated"),
    @JsonName("vehicle_not_match_requirements") VEHICLE_NOT_MATCH_REQUIREMENTS("vehicle_not_match_requirements"),
    @JsonName("fleet_not_allow_unbinding") FLEET_NOT_ALLOW_UNBINDING("fleet_not_allow_unbinding"),
    @JsonName("vehicle_is_duplicated") VEHICLE_IS_DUPLICATED("vehicle_is_duplicated"),
    @JsonName("registration_is_mistaken") REGISTRATION_IS_MISTAKEN("registration_is_mistaken"),
    @JsonName("visual_not_match_conditions") VISUAL_NOT_MATCH_CONDITIONS("visual_not_match_conditions"),
    @JsonName("fraud") FRAUD("fraud"),
    @JsonName("youcontrol") YOUCONTROL("youcontrol"),
    @JsonName("photo_not_match_vehicle_parameters") PHOTO_NOT_MATCH_VEHICLE_PARAMETERS("photo_not_match_vehicle_parameters"),
    @JsonName("photo_other_vehicle") PHOTO_OTHER_VEHICLE("photo_other_vehicle"),
    @JsonName("other") OTHER("other"),
    /**
     * Shares this value with the matching entry of VehicleAdditionTicketStatusDto.
     */
    @JsonName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
  }
}
