package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDtoPaymentReplenishmentPaymentCardDto(
    @field:c_2("payment_provider")
    val paymentProvider: PaymentProvider? = null,
    @field:c_2("settings")
    val settings: EvrivelDriverGatewayDtoPaymentReplenishmentPaymentSettingsDto? = null
) {
    /**
     * Each constant's value equals its annotation string, and the ApplePay provider enum is a
     * separate type that is updated on its own.
     */
    enum class PaymentProvider(val value: String) {
        @c_2("fondy") FONDY("fondy"),
        @c_2("kapital_bank") KAPITAL_BANK("kapital_bank"),
        @c_2("unlimint") UNLIMINT("unlimint"),
        @c_2("payme") PAYME("payme"),
        @c_2("solidgate") SOLIDGATE("solidgate"),
        @c_2("ipay") IPAY("ipay"),
        @c_2("mono") MONO("mono"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
