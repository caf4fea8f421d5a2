/*
 * Per-card withdrawal flag read from "is_active_for_order_withdraw", where null means the key was
 * absent and is distinct from false.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawToCardIndividualSettingsV2Dto(
    @field:SerializedName("is_active_for_order_withdraw")
    val isActiveForOrderWithdraw: Boolean? = null,
)
