package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDriverMeAgreementDto(
    @c_2("id")
    val id: String? = null,

    @c_2("type")
    val type: Type? = null,

    @c_2("activated_at")
    val activatedAt: Long? = null,

    @c_2("text")
    val text: String? = null,
) {
    /**
     * Each constant's value holds the same string as its annotation, so edit both together.
     */
    enum class Type(val value: String) {
        @c_2("unspecified")
        UNSPECIFIED("unspecified"),

        @c_2("offer")
        OFFER("offer"),

        @c_2("security")
        SECURITY("security"),

        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
