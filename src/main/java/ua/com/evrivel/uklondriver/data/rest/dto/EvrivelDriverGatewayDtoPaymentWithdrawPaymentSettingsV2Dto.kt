package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Same keys as the non-V2 settings type; absent flags stay null, not false.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentSettingsV2Dto(
    @JsonName("is_manual_withdraw_allowed")
    val isManualWithdrawAllowed: Boolean? = null,
    @JsonName("is_order_withdraw_allowed")
    val isOrderWithdrawAllowed: Boolean? = null,
    @JsonName("is_active_for_order_withdraw")
    val isActiveForOrderWithdraw: Boolean? = null
)
