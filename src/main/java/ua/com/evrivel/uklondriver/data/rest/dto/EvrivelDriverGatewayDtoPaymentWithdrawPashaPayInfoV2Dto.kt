package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * V2 adds accountId beside phone; both are nullable and default to null.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPashaPayInfoV2Dto(
    @field:c_2("account_id") val accountId: String? = null,
    @field:c_2("phone") val phone: String? = null,
)
