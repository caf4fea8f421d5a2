package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * This entity contains data related to binding a card to Payme.
 *
 * @param paymentId                                     Payment identifier
 * @param expireAt                                      Expire time
 */
data class EvrivelDriverGatewayPaymentsBindCardToPaymeDto(

    @JsonName("payment_id")
    val paymentId: kotlin.String? = null,

    @JsonName("expire_at")
    val expireAt: kotlin.Long? = null

)
