package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Wallet payment card.
 *
 * @param panTruncated                                       Truncated card number
 */
data class EvrivelDriverGatewayDtoWalletPaymentCardDto(

    @SerializedName("pan_truncated")
    val panTruncated: String? = null

)
