/*
 * Request body carrying an amount_cent value as a Long, null by default.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsManualWithdrawAccumulationsRequestDto(
    @SerializedName("amount_cent") val amountCent: Long? = null
)
