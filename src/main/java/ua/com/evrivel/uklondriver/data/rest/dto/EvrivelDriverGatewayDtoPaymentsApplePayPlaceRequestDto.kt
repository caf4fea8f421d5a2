/*
 * Request body carrying an id, region, merchant identifier, provider and nested payment data
 * object. Gson maps each field by its snake_case key, and every field defaults to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsApplePayPlaceRequestDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("region_id") val regionId: Int? = null,
    @SerializedName("merchant_identifier") val merchantIdentifier: String? = null,
    @SerializedName("payment_provider") val paymentProvider: PaymentProvider? = null,
    @SerializedName("payment_data") val paymentData: EvrivelDriverGatewayDtoPaymentsApplePaymentDataDto? = null,
) {

    /**
     * Gson reads and writes each constant by its SerializedName string; value repeats that string
     * for direct use, and an unmatched string deserializes to null.
     */
    enum class PaymentProvider(val value: String) {
        @SerializedName("fondy") FONDY("fondy"),

        @SerializedName("unlimint") UNLIMINT("unlimint"),

        @SerializedName("solidgate") SOLIDGATE("solidgate"),

        @SerializedName("ipay") IPAY("ipay"),

        @SerializedName("mono") MONO("mono"),

        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
