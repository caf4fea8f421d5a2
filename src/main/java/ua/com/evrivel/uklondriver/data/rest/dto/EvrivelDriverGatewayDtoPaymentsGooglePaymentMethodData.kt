/*
 * Describes one payment method inside Google payment data. It nests a tokenization object and an
 * info object, and Gson fills each from its snake_case key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsGooglePaymentMethodData(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("tokenization_data")
    val tokenizationData: EvrivelDriverGatewayDtoPaymentsGoogleTokenizationData? = null,
    @SerializedName("info")
    val info: EvrivelDriverGatewayDtoPaymentsGoogleInfo? = null
)
