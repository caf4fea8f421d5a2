/*
 * Describes a passkey credential sent as a request body, keyed by id and raw_id, with the
 * authenticator response and credential type as optional parts.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPasskeyCreateCredentialsRequestDto(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("raw_id") val rawId: String,
    @field:SerializedName("response") val response: EvrivelDriverGatewayDtoPasskeyCreateCredentialsRequestResponseDto? = null,
    @field:SerializedName("type") val type: Type? = null,
) {
    enum class Type(
        val value: String,
    ) {
        /**
         * The Kotlin name spells the hyphen as MINUS, while the JSON string keeps public-key.
         */
        @SerializedName("public-key") PUBLIC_MINUS_KEY("public-key"),
        @SerializedName("invalid") INVALID("invalid"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
