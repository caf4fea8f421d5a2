package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Each flag defaults to null, so an absent flag stays distinct from false.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentSettingsDto(
    @JsonName("is_manual_withdraw_allowed")
    val isManualWithdrawAllowed: Boolean? = null,
    @JsonName("is_order_withdraw_allowed")
    val isOrderWithdrawAllowed: Boolean? = null,
    @JsonName("is_active_for_order_withdraw")
    val isActiveForOrderWithdraw: Boolean? = null
)
