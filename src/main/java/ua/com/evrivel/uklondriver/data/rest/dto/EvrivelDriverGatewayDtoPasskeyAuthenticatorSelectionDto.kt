package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Every field is nullable and defaults to null, so a JSON object that omits a key still builds,
 * leaving that field null.
 */
data class EvrivelDriverGatewayDtoPasskeyAuthenticatorSelectionDto(
    @field:JsonName("require_resident_key") val requireResidentKey: Boolean? = null,
    @field:JsonName("resident_key") val residentKey: ResidentKey? = null,
    @field:JsonName("user_verification") val userVerification: UserVerification? = null,
) {
    /**
     * Each constant's value repeats its JsonName string, so code that sends value by hand matches
     * the serialized form.
     */
    enum class ResidentKey(
        val value: String,
    ) {
        @JsonName("required") REQUIRED("required"),
        @JsonName("preferred") PREFERRED("preferred"),
        @JsonName("discouraged") DISCOURAGED("discouraged"),
        @JsonName("unspecified") UNSPECIFIED("unspecified"),
        @JsonName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

    enum class UserVerification(
        val value: String,
    ) {
        @JsonName("required") REQUIRED("required"),
        @JsonName("preferred") PREFERRED("preferred"),
        @JsonName("discouraged") DISCOURAGED("discouraged"),
        @JsonName("unspecified") UNSPECIFIED("unspecified"),
        @JsonName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
