package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Statistic data
 */

// *************************************************
//                 DTO EvrivelDriverGatewayDtoCarrierStatisticDto
// *************************************************

// Statistic data
data class EvrivelDriverGatewayDtoCarrierStatisticDto(
    @SerializedName("finance_statistics")
    val financeStatistics: EvrivelDriverGatewayDtoFinanceStatisticCarrierStatisticDto? = null,
    @SerializedName("orders_statistics")
    val ordersStatistics: EvrivelDriverGatewayDtoCarrierOrdersStatisticDto? = null,
    @SerializedName("calculated_statistics")
    val calculatedStatistics: EvrivelDriverGatewayDtoCarrierCalculatedStatisticDto? = null,
)
