package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Wallet payment card.
 *
 * @param panTruncated                                       Truncated card number
 */
data class EvrivelDriverGatewayDtoWalletPaymentCardDto(

    @JsonName("pan_truncated")
    val panTruncated: String? = null

)
