/*
 * Gson maps a JSON object of passkey credential options onto this class, matching each constructor
 * property to its snake_case key through @SerializedName on the backing field. The two nested
 * enums turn the attestation and status strings into constants.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields directly and does not call this constructor, so the null defaults and the
 * non-null type of challenge hold only when the object is built in Kotlin code.
 */
data class EvrivelDriverGatewayDtoPasskeyCredentialsOptionsDto(
    @field:SerializedName("challenge") val challenge: String,
    @field:SerializedName("attestation") val attestation: Attestation? = null,
    @field:SerializedName("authenticator_selection") val authenticatorSelection: EvrivelDriverGatewayDtoPasskeyAuthenticatorSelectionDto? = null,
    @field:SerializedName("error_message") val errorMessage: String? = null,
    @field:SerializedName("pub_key_cred_params") val pubKeyCredParams: List<EvrivelDriverGatewayDtoPasskeyPubKeyCredParamDto?>? = null,
    @field:SerializedName("relying_party") val relyingParty: EvrivelDriverGatewayDtoPasskeyRelyingPartyDto? = null,
    @field:SerializedName("status") val status: Status? = null,
    @field:SerializedName("timeout") val timeout: Long? = null,
    @field:SerializedName("user") val user: EvrivelDriverGatewayDtoPasskeyUserDto? = null
) {

    enum class Attestation(val value: String) {
        @SerializedName("none") NONE("none"),
        @SerializedName("indirect") INDIRECT("indirect"),
        @SerializedName("direct") DIRECT("direct"),
        @SerializedName("enterprise") ENTERPRISE("enterprise"),
        @SerializedName("unspecified") UNSPECIFIED("unspecified"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

    /**
     * Same mapping as Attestation: "ok" becomes OK, and an unlisted string becomes null.
     */
    enum class Status(val value: String) {
        @SerializedName("ok") OK("ok"),
        @SerializedName("error") ERROR("error"),
        @SerializedName("unspecified") UNSPECIFIED("unspecified"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
