/*
 * Gson model holding one flag for order withdrawal; it is null when the key is missing or null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsPayoneerAccountSettingsDto(
    @SerializedName("is_active_for_order_withdraw")
    val isActiveForOrderWithdraw: Boolean? = null
)
