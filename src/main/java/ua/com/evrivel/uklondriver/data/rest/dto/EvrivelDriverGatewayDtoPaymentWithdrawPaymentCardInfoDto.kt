package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * isValid is Boolean?, so null stays distinct from false when read.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardInfoDto(
    @field:c_2("pan_truncated") val panTruncated: String? = null,
    @field:c_2("is_valid") val isValid: Boolean? = null,
)
