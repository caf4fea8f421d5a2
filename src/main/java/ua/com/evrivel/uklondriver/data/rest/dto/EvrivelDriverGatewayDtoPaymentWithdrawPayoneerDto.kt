/*
 * Carries Payoneer withdrawal data as a list of account entries and a settings object, each null
 * when the JSON omits it.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawPayoneerDto(
    @field:SerializedName("accounts")
    val accounts: List<EvrivelDriverGatewayDtoPaymentsPayoneerAccountDto>? = null,
    @field:SerializedName("settings")
    val settings: EvrivelDriverGatewayDtoPaymentsPayoneerSettingsDto? = null,
)
