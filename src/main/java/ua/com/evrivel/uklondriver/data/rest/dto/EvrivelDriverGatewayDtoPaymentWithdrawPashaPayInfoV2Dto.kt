/*
 * Gson model reading "account_id" and "phone" from JSON; each stays null if its key is missing.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawPashaPayInfoV2Dto(
    @field:SerializedName("account_id") val accountId: String? = null,
    @field:SerializedName("phone") val phone: String? = null,
)
