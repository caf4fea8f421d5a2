package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Dto defines wallet.
 *
 * @param id                                        Wallet ID
 * @param balance                                   Balance of the wallet
 * @param paymentCard                               Payment card
 */
data class EvrivelDriverGatewayDtoWalletDto(

    @JsonName("id")
    val id: String? = null,

    @JsonName("balance")
    val balance: EvrivelDriverGatewayDtoBalanceDto? = null,

    @JsonName("payment_card")
    val paymentCard: EvrivelDriverGatewayDtoWalletPaymentCardDto? = null

)
