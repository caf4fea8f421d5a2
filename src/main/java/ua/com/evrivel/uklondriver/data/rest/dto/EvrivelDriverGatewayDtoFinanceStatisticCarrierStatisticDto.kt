/*
 * Gson-mapped JSON object grouping four nested statistics objects under profit, loss, orders and
 * evrivel_commission.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Profit and loss share the same group type; any key absent from the JSON leaves its property
 * null.
 */
data class EvrivelDriverGatewayDtoFinanceStatisticCarrierStatisticDto(
    @field:SerializedName("profit")
    val profit: EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticGroupDto? = null,
    @field:SerializedName("loss")
    val loss: EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticGroupDto? = null,
    @field:SerializedName("orders")
    val orders: EvrivelDriverGatewayDtoFinanceStatisticDriverOrdersStatistic? = null,
    @field:SerializedName("evrivel_commission")
    val evrivelCommission: EvrivelDriverGatewayDtoFinanceStatisticEvrivelCommissionDto? = null
)
