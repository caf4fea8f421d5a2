package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Nullable Boolean, so an absent flag stays distinct from false.
 */
data class EvrivelDriverGatewayDtoPaymentsPayoneerAccountSettingsDto(
    @c_2("is_active_for_order_withdraw")
    val isActiveForOrderWithdraw: Boolean? = null
)
