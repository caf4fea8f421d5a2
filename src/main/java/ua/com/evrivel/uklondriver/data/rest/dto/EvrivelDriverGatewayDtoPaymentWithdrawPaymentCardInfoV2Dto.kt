package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * V2 drops isValid and adds cardId; panTruncated is kept in both.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardInfoV2Dto(
    @field:c_2("card_id") val cardId: String? = null,
    @field:c_2("pan_truncated") val panTruncated: String? = null,
)
