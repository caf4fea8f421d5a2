/*
 * Pairs a list of statistic items with a list of money totals; a missing key leaves null rather
 * than an empty list.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticGroupDto(
    @SerializedName("items") val items: List<EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticItemDto>? = null,
    @SerializedName("total") val total: List<EvrivelDriverGatewayDtoBonusMoneyDto>? = null
)
