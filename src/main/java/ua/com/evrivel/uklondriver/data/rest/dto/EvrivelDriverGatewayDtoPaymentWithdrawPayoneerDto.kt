package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The accounts list can be null as well as empty, and settings may be absent.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPayoneerDto(
    @field:c_2("accounts")
    val accounts: List<EvrivelDriverGatewayDtoPaymentsPayoneerAccountDto>? = null,
    @field:c_2("settings")
    val settings: EvrivelDriverGatewayDtoPaymentsPayoneerSettingsDto? = null,
)
