/*
 * Holds the same three withdrawal flags and JSON keys as the non-V2 settings class.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves its flag null rather than false.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentSettingsV2Dto(
    @SerializedName("is_manual_withdraw_allowed")
    val isManualWithdrawAllowed: Boolean? = null,
    @SerializedName("is_order_withdraw_allowed")
    val isOrderWithdrawAllowed: Boolean? = null,
    @SerializedName("is_active_for_order_withdraw")
    val isActiveForOrderWithdraw: Boolean? = null
)
