package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Every method is nullable and defaults to null, so any subset may be present. "payment_cards" (a
 * list) and "payment_card" are separate keys with different types.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodV2Dto(
    @JsonName("pasha_pay")
    val pashaPay: EvrivelDriverGatewayDtoPaymentWithdrawPashaPayV2Dto? = null,
    @JsonName("wallet")
    val wallet: EvrivelDriverGatewayDtoPaymentWithdrawWalletV2Dto? = null,
    @JsonName("payment_cards")
    val paymentCards: List<EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardV2Dto>? = null,
    @JsonName("payment_card")
    val paymentCard: EvrivelDriverGatewayDtoPaymentWithdrawPaymentToCardsDto? = null,
    @JsonName("individual_entrepreneur")
    val individualEntrepreneur:EvrivelDriverGatewayPaymentIndividualEntrepreneurDto?=null,
    @JsonName("payoneer")
    val payoneer:EvrivelDriverGatewayDtoPaymentWithdrawPayoneerDto?=null
)
