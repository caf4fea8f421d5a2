/*
 * Carries a payment provider and an identified flag, which Gson maps to the snake_case JSON keys
 * named on each field.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDriverMePaymentProviderDto(
    @field:SerializedName("payment_provider") val paymentProvider: PaymentProvider? = null,
    @field:SerializedName("is_identified") val isIdentified: Boolean? = null,
) {
    /**
     * Gson matches each constant by its SerializedName string, and value repeats that same string
     * for code that needs it.
     */
    enum class PaymentProvider(val value: String) {
        @SerializedName("unspecified") UNSPECIFIED("unspecified"),
        @SerializedName("fondy") FONDY("fondy"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
