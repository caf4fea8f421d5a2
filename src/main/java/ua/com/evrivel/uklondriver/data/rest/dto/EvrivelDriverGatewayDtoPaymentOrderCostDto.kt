/*
 * Identifies an order cost by its id alone, which may be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentOrderCostDto(
    @field:SerializedName("id")
    val id: String? = null
)
