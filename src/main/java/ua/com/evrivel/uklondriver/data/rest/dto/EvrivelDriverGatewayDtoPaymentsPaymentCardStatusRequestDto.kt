/*
 * Gson request body carrying a single non-null card number under the card_number key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsPaymentCardStatusRequestDto(
    @SerializedName("card_number")
    val cardNumber: String
)
