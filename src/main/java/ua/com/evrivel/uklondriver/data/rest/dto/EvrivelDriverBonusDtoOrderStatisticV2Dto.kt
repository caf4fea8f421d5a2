package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The constructor takes no required arguments and leaves every count null, so an absent count is
 * never read as zero.
 */
data class EvrivelDriverBonusDtoOrderStatisticV2Dto(
    @field:c_2("completed")
    val completed: Int? = null,
    @field:c_2("cancelled")
    val cancelled: Int? = null,
    @field:c_2("total")
    val total: Int? = null,
    @field:c_2("cancellation_percentage")
    val cancellationPercentage: Double? = null
)
