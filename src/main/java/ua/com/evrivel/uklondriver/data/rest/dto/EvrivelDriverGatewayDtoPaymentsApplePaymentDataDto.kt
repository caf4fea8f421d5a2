/*
 * Nested payment data grouping a transaction id, the card info object and a token string, each
 * optional during Gson mapping.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsApplePaymentDataDto(
    @SerializedName("transaction_id") val transactionId: String? = null,
    @SerializedName("info") val info: EvrivelDriverGatewayDtoPaymentsAppleInfo? = null,
    @SerializedName("token") val token: String? = null,
)
