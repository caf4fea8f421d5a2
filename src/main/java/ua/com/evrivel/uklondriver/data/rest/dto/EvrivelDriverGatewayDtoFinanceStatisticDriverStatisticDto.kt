/*
 * Holds one driver statistic read from JSON by Gson: an optional profit group, an optional loss
 * group and an optional order statistic, each left null when its key is missing.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticDto(
    @SerializedName("profit") val profit: EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticGroupDto? = null,
    @SerializedName("loss") val loss: EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticGroupDto? = null,
    @SerializedName("orders") val orders: EvrivelDriverGatewayDtoFinanceStatisticDriverOrdersStatistic? = null
)
