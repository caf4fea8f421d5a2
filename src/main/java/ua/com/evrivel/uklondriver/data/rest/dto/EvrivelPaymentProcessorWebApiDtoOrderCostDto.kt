/*
 * Gson-mapped pairing of an id with a nested payment money cost; both fields default to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelPaymentProcessorWebApiDtoOrderCostDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("cost")
    val cost: EvrivelPaymentProcessorWebApiDtoPaymentMoneyDto? = null
)
