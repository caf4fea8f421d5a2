/*
 * Gson-mapped Google Pay replenishment option: the provider that processes it plus its amount
 * limits; absent keys leave both fields null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentReplenishmentPaymentGooglePayDto(
    @field:SerializedName("payment_provider")
    val paymentProvider: PaymentProvider? = null,
    @field:SerializedName("settings")
    val settings: EvrivelDriverGatewayDtoPaymentReplenishmentPaymentSettingsDto? = null,
) {
    enum class PaymentProvider(val value: String) {
        @SerializedName("fondy")
        FONDY("fondy"),

        @SerializedName("unlimint")
        UNLIMINT("unlimint"),

        @SerializedName("solidgate")
        SOLIDGATE("solidgate"),

        @SerializedName("ipay")
        IPAY("ipay"),

        @SerializedName("mono")
        MONO("mono"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
