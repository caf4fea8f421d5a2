package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * id and rawId have no default and are non-null; response and type may be left out.
 */
data class EvrivelDriverGatewayDtoPasskeyCreateCredentialsRequestDto(
    @field:JsonName("id") val id: String,
    @field:JsonName("raw_id") val rawId: String,
    @field:JsonName("response") val response: EvrivelDriverGatewayDtoPasskeyCreateCredentialsRequestResponseDto? = null,
    @field:JsonName("type") val type: Type? = null,
) {
    enum class Type(
        val value: String,
    ) {
        /**
         * The wire string keeps the hyphen, "public-key"; the constant name spells it MINUS.
         */
        @JsonName("public-key") PUBLIC_MINUS_KEY("public-key"),
        @JsonName("invalid") INVALID("invalid"),
        @JsonName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
