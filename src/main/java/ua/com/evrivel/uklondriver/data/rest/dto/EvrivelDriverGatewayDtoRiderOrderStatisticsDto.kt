package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Order statistics of the Rider.
 */
data class EvrivelDriverGatewayDtoRiderOrderStatisticsDto(
    /**
     * Total number of orders.
     */
    @field:SerializedName("total")
    val total: Int? = null,
    /**
     * Number of completed orders.
     */
    @field:SerializedName("completed")
    val completed: Int? = null,
    /**
     * Number of cancelled orders.
     */
    @field:SerializedName("canceled")
    val canceled: Int? = null,
)
