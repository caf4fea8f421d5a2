package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Order statistics of the Rider.
 */
data class EvrivelDriverGatewayDtoRiderOrderStatisticsDto(
    /**
     * Total number of orders.
     */
    @field:c_2("total")
    val total: Int? = null,
    /**
     * Number of completed orders.
     */
    @field:c_2("completed")
    val completed: Int? = null,
    /**
     * Number of cancelled orders.
     */
    @field:c_2("canceled")
    val canceled: Int? = null,
)
