/*
 * Carries the authenticator selection part of a passkey exchange as a Gson-mapped object. Each
 * JSON key binds to a field through its SerializedName, and each enum constant binds to its own
 * SerializedName string.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so an absent JSON key leaves it null, and a Gson
 * instance without serializeNulls leaves null fields out of the output.
 */
data class EvrivelDriverGatewayDtoPasskeyAuthenticatorSelectionDto(
    @field:SerializedName("require_resident_key") val requireResidentKey: Boolean? = null,
    @field:SerializedName("resident_key") val residentKey: ResidentKey? = null,
    @field:SerializedName("user_verification") val userVerification: UserVerification? = null,
) {
    /**
     * Each constant's value repeats its SerializedName string, so code that sends value by hand matches
     * the serialized form.
     */
    enum class ResidentKey(
        val value: String,
    ) {
        @SerializedName("required") REQUIRED("required"),
        @SerializedName("preferred") PREFERRED("preferred"),
        @SerializedName("discouraged") DISCOURAGED("discouraged"),
        @SerializedName("unspecified") UNSPECIFIED("unspecified"),
        /**
         * Gson reads only the strings listed here, so this constant appears only when the JSON
         * carries this exact string, and any other string reads as null.
         */
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

    enum class UserVerification(
        val value: String,
    ) {
        @SerializedName("required") REQUIRED("required"),
        @SerializedName("preferred") PREFERRED("preferred"),
        @SerializedName("discouraged") DISCOURAGED("discouraged"),
        @SerializedName("unspecified") UNSPECIFIED("unspecified"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
