/*
 * Carries Google payment data for Gson, which maps its snake_case JSON keys onto nullable
 * properties.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so any key missing from the JSON stays null.
 */
data class EvrivelDriverGatewayDtoPaymentsGooglePaymentDataDto(
    @SerializedName("api_version_minor")
    val apiVersionMinor: Int? = null,
    @SerializedName("api_version")
    val apiVersion: Int? = null,
    @SerializedName("payment_method_data")
    val paymentMethodData: EvrivelDriverGatewayDtoPaymentsGooglePaymentMethodData? = null,
    @SerializedName("email")
    val email: String? = null
)
