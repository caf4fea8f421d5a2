/*
 * Top level of driver order statistics, splitting the response into a profit group and a loss
 * group; either is null if absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFinanceStatisticDriverOrdersStatistic(
    @field:SerializedName("profit") val profit: EvrivelDriverGatewayDtoFinanceStatisticDriverOrderProfitStatisticGroupDto? = null,
    @field:SerializedName("loss") val loss: EvrivelDriverGatewayDtoFinanceStatisticDriverOrderLossStatisticGroupDto? = null
)
