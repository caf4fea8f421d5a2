package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * This entity contains data related to binding a card to Payme.
 *
 * @param paymentId                                     Payment identifier
 * @param expireAt                                      Expire time
 */
data class EvrivelDriverGatewayPaymentsBindCardToPaymeDto(

    @SerializedName("payment_id")
    val paymentId: kotlin.String? = null,

    @SerializedName("expire_at")
    val expireAt: kotlin.Long? = null

)
