package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsGooglePayPlaceRequestDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("region_id")
    val regionId: Int? = null,
    @SerializedName("payment_provider")
    val paymentProvider: PaymentProvider? = null,
    @SerializedName("payment_data")
    val paymentData: EvrivelDriverGatewayDtoPaymentsGooglePaymentDataDto? = null
) {
    /**
     * Each constant's SerializedName and value hold the same string. Changing one without the other
     * makes the serialized name and the value-based string disagree.
     */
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
