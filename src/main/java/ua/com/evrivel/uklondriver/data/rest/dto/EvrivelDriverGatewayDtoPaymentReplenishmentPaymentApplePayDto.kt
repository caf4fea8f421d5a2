package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDtoPaymentReplenishmentPaymentApplePayDto(
    @field:c_2("payment_provider")
    val paymentProvider: PaymentProvider? = null,
    @field:c_2("settings")
    val settings: EvrivelDriverGatewayDtoPaymentReplenishmentPaymentSettingsDto? = null
) {
    /**
     * Unlike the card DTO's provider enum, this one has no kapital_bank or payme constants, and
     * the two are distinct types.
     */
    enum class PaymentProvider(val value: String) {
        @c_2("fondy") FONDY("fondy"),
        @c_2("unlimint") UNLIMINT("unlimint"),
        @c_2("solidgate") SOLIDGATE("solidgate"),
        @c_2("ipay") IPAY("ipay"),
        @c_2("mono") MONO("mono"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
