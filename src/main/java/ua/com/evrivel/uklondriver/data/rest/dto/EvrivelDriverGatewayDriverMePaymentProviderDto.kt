package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDriverMePaymentProviderDto(
    @field:c_2("payment_provider") val paymentProvider: PaymentProvider? = null,
    @field:c_2("is_identified") val isIdentified: Boolean? = null,
) {
    /**
     * Each constant's value repeats the string in its annotation, so change both together when
     * adding a constant.
     */
    enum class PaymentProvider(val value: String) {
        @c_2("unspecified") UNSPECIFIED("unspecified"),
        @c_2("fondy") FONDY("fondy"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
