package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Dto defines wallet.
 *
 * @param id                                        Wallet ID
 * @param balance                                   Balance of the wallet
 * @param paymentCard                               Payment card
 */
data class EvrivelDriverGatewayDtoWalletDto(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("balance")
    val balance: EvrivelDriverGatewayDtoBalanceDto? = null,

    @SerializedName("payment_card")
    val paymentCard: EvrivelDriverGatewayDtoWalletPaymentCardDto? = null

)
