/*
 * Describes a card replenishment payment method: the provider that processes it, plus settings of
 * a type shared with the other replenishment variant.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentReplenishmentPaymentCardDto(
    @field:SerializedName("payment_provider")
    val paymentProvider: PaymentProvider? = null,
    @field:SerializedName("settings")
    val settings: EvrivelDriverGatewayDtoPaymentReplenishmentPaymentSettingsDto? = null
) {
    /**
     * This list holds two providers that the other variant lacks; Gson parses any wire string not
     * annotated here to null, and each value must match its annotation.
     */
    enum class PaymentProvider(val value: String) {
        @SerializedName("fondy") FONDY("fondy"),
        @SerializedName("kapital_bank") KAPITAL_BANK("kapital_bank"),
        @SerializedName("unlimint") UNLIMINT("unlimint"),
        @SerializedName("payme") PAYME("payme"),
        @SerializedName("solidgate") SOLIDGATE("solidgate"),
        @SerializedName("ipay") IPAY("ipay"),
        @SerializedName("mono") MONO("mono"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
