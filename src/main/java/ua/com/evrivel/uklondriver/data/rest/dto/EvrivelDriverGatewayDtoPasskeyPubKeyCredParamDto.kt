package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDtoPasskeyPubKeyCredParamDto(
    @field:c_2("alg")
    val alg: Int? = null,
    @field:c_2("type")
    val type: Type? = null
) {
    /**
     * Each constant's value repeats the string in its annotation, so keep the two equal when
     * adding constants.
     */
    enum class Type(val value: String) {
        @c_2("public-key") PUBLIC_MINUS_KEY("public-key"),
        @c_2("invalid") INVALID("invalid"),
        @c_2("unspecified") UNSPECIFIED("unspecified"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
