/*
 * Gson-mapped set of withdrawal payment methods, one nullable field per JSON key (pasha_pay,
 * wallet, payment_card), so a method missing from the response is left null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodDto(

    @SerializedName("pasha_pay") val pashaPay: EvrivelDriverGatewayDtoPaymentWithdrawPashaPayDto? = null,

    @SerializedName("wallet") val wallet: EvrivelDriverGatewayDtoPaymentWithdrawWalletDto? = null,

    @SerializedName("payment_card") val paymentCard: EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardDto? = null
)
