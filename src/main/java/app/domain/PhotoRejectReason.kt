/*
 * Lists the reasons a photo or vehicle submission can be rejected and resolves their string codes
 * without regard to case.
 */
package app.domain

enum class PhotoRejectReason(val value: String) {
    /**
     * UNSPECIFIED is the fallback of the resolver, while OTHER is returned only when the input
     * matches "other".
     */
    UNSPECIFIED("unspecified"),
    PHOTO_IS_LOW_QUALITY("photo_is_low_quality"),
    PHOTO_NOT_MATCH_REQUIREMENTS("photo_not_match_requirements"),
    PHOTO_HAS_POOR_LIGHTING("photo_has_poor_lighting"),
    INVALID_INSURANCE_POLICY("invalid_insurance_policy"),
    PHOTO_IS_DUPLICATED("photo_is_duplicated"),
    VEHICLE_NOT_MATCH_REQUIREMENTS("vehicle_not_match_requirements"),
    FLEET_NOT_ALLOW_UNBINDING("fleet_not_allow_unbinding"),
    VEHICLE_IS_DUPLICATED("vehicle_is_duplicated"),
    REGISTRATION_IS_MISTAKEN("registration_is_mistaken"),
    VISUAL_NOT_MATCH_CONDITIONS("visual_not_match_conditions"),
    FRAUD("fraud"),
    YOUCONTROL("youcontrol"),
    PHOTO_NOT_MATCH_VEHICLE_PARAMETERS("photo_not_match_vehicle_parameters"),
    PHOTO_OTHER_VEHICLE("photo_other_vehicle"),
    OTHER("other"),

    ;

    companion object Resolver {
        /**
         * Null or unknown strings give UNSPECIFIED, not OTHER; for example, "Fraud" gives FRAUD
         * and "blurred" gives UNSPECIFIED.
         */
        fun fromValue(reason: String?): PhotoRejectReason =
            entries.firstOrNull { it.value.equals(reason, ignoreCase = true) } ?: UNSPECIFIED
    }
}
