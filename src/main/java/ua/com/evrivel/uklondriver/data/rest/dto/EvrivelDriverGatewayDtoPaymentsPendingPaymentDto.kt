/*
 * Pairs two optional payment states, a pending replenishment and a stuck withdrawal. Each stays
 * null when its JSON key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsPendingPaymentDto(
    @field:SerializedName("pending_replenishment")
    val pendingReplenishment: EvrivelDriverGatewayDtoPaymentsPendingReplenishmentPaymentDto? = null,
    @field:SerializedName("stuck_withdrawal")
    val stuckWithdrawal: EvrivelDriverGatewayDtoPaymentsStuckWithdrawalPaymentDto? = null
)
