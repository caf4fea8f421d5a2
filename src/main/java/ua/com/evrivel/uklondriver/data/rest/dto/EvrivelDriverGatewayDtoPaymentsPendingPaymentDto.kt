package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both parts default to null, so either, both or neither may be set.
 */
data class EvrivelDriverGatewayDtoPaymentsPendingPaymentDto(
    @field:c_2("pending_replenishment")
    val pendingReplenishment: EvrivelDriverGatewayDtoPaymentsPendingReplenishmentPaymentDto? = null,
    @field:c_2("stuck_withdrawal")
    val stuckWithdrawal: EvrivelDriverGatewayDtoPaymentsStuckWithdrawalPaymentDto? = null
)
