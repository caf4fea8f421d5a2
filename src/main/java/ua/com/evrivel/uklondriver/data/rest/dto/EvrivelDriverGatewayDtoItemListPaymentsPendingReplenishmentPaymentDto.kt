/*
 * Gson model holding the "items" array of pending replenishment payment entries; items is null
 * when the JSON omits the key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoItemListPaymentsPendingReplenishmentPaymentDto(
    @SerializedName(value = "items")
    val items: List<EvrivelDriverGatewayDtoPaymentsPendingReplenishmentPaymentDto>?=null,
)
