/*
 * Gson model holding the "items" array of pending payment entries; callers must handle a null
 * list, not only an empty one.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoItemListPaymentsPendingPaymentDto(
    @SerializedName(value = "items")
    val items: List<EvrivelDriverGatewayDtoPaymentsPendingPaymentDto>?=null,
)
