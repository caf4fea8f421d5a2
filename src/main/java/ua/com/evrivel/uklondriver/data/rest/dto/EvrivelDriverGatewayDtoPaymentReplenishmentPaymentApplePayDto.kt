/*
 * Describes one replenishment payment method: the provider that processes it, plus settings of the
 * same type the card variant uses.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentReplenishmentPaymentApplePayDto(
    @field:SerializedName("payment_provider")
    val paymentProvider: PaymentProvider? = null,
    @field:SerializedName("settings")
    val settings: EvrivelDriverGatewayDtoPaymentReplenishmentPaymentSettingsDto? = null
) {
    /**
     * Each value repeats its annotation's wire string, so the two must stay equal; Gson parses an
     * unlisted string to null, not to UNKNOWN_DEFAULT_OPEN_API.
     */
    enum class PaymentProvider(val value: String) {
        @SerializedName("fondy") FONDY("fondy"),
        @SerializedName("unlimint") UNLIMINT("unlimint"),
        @SerializedName("solidgate") SOLIDGATE("solidgate"),
        @SerializedName("ipay") IPAY("ipay"),
        @SerializedName("mono") MONO("mono"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
