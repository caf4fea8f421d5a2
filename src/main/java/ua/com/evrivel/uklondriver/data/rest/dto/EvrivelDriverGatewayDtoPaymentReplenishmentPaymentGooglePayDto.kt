package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields are nullable and default to null, so either may be absent when the object is built.
 */
data class EvrivelDriverGatewayDtoPaymentReplenishmentPaymentGooglePayDto(
    @field:c_2("payment_provider")
    val paymentProvider: PaymentProvider? = null,
    @field:c_2("settings")
    val settings: EvrivelDriverGatewayDtoPaymentReplenishmentPaymentSettingsDto? = null,
) {
    /**
     * Each constant carries the same string in its annotation and in value; keep the two identical
     * when adding a provider.
     */
    enum class PaymentProvider(val value: String) {
        @c_2("fondy")
        FONDY("fondy"),

        @c_2("unlimint")
        UNLIMINT("unlimint"),

        @c_2("solidgate")
        SOLIDGATE("solidgate"),

        @c_2("ipay")
        IPAY("ipay"),

        @c_2("mono")
        MONO("mono"),

        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
