package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Orders statistic data
 *
 * @param totalCount Total orders
 * @param completedCount Completed orders
 * @param canceledCount Canceled orders
 */

// *************************************************
//                 DTO EvrivelDriverGatewayDtoCarrierOrdersStatisticDto
// *************************************************

// Orders statistic data
data class EvrivelDriverGatewayDtoCarrierOrdersStatisticDto(
    // Total orders
    @SerializedName("total_count")
    val totalCount: Int? = null,
    // Completed orders
    @SerializedName("completed_count")
    val completedCount: Int? = null,
    // Canceled orders
    @SerializedName("canceled_count")
    val canceledCount: Int? = null,
)
