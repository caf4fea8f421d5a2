/*
 * Gson-mapped group of order statistic items plus a list of money totals; both lists are nullable
 * and stay null when their key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFinanceStatisticDriverOrderStatisticGroupDto(
    @SerializedName("items")
    val items: List<EvrivelDriverGatewayDtoFinanceStatisticDriverOrderStatisticItemDto>? =
        null,
    @SerializedName("total")
    val total: List<EvrivelDriverGatewayDtoBonusMoneyDto>? = null
)
