/*
 * Holds the withdrawal permission flags read from JSON by Gson.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Each flag can be true, false or null, and null means the key was absent.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentSettingsDto(
    @SerializedName("is_manual_withdraw_allowed")
    val isManualWithdrawAllowed: Boolean? = null,
    @SerializedName("is_order_withdraw_allowed")
    val isOrderWithdrawAllowed: Boolean? = null,
    @SerializedName("is_active_for_order_withdraw")
    val isActiveForOrderWithdraw: Boolean? = null
)
