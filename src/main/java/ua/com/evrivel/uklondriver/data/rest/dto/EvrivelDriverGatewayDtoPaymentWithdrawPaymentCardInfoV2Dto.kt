/*
 * Gson card info with a card_id and truncated PAN but no validity flag; missing keys leave nulls.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardInfoV2Dto(
    @field:SerializedName("card_id") val cardId: String? = null,
    @field:SerializedName("pan_truncated") val panTruncated: String? = null,
)
