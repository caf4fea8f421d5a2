/*
 * Holds the withdrawal payment methods read from JSON by Gson through the SerializedName keys.
 * Each method is a nullable field defaulting to null, so a key missing from the response leaves
 * that field null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * The "payment_cards" key maps to a list of card objects, while "payment_card" maps to a single
 * object of a different type.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodV2Dto(
    @SerializedName("pasha_pay")
    val pashaPay: EvrivelDriverGatewayDtoPaymentWithdrawPashaPayV2Dto? = null,
    @SerializedName("wallet")
    val wallet: EvrivelDriverGatewayDtoPaymentWithdrawWalletV2Dto? = null,
    @SerializedName("payment_cards")
    val paymentCards: List<EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardV2Dto>? = null,
    @SerializedName("payment_card")
    val paymentCard: EvrivelDriverGatewayDtoPaymentWithdrawPaymentToCardsDto? = null,
    @SerializedName("individual_entrepreneur")
    val individualEntrepreneur:EvrivelDriverGatewayPaymentIndividualEntrepreneurDto?=null,
    @SerializedName("payoneer")
    val payoneer:EvrivelDriverGatewayDtoPaymentWithdrawPayoneerDto?=null
)
