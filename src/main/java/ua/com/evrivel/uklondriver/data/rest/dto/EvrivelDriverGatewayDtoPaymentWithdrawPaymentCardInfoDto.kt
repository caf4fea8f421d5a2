/*
 * Gson card info with a truncated PAN and is_valid; the Boolean? type keeps a missing flag null
 * rather than false.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardInfoDto(
    @field:SerializedName("pan_truncated") val panTruncated: String? = null,
    @field:SerializedName("is_valid") val isValid: Boolean? = null,
)
