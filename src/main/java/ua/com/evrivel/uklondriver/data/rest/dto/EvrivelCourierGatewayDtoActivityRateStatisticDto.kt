package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Each count defaults to null, so a missing count stays distinct from zero.
 */
data class EvrivelCourierGatewayDtoActivityRateStatisticDto(
    @c_2("completed_count") val completedCount: Int? = null,
    @c_2("rejected_count") val rejectedCount: Int? = null,
    @c_2("cancelled_count") val cancelledCount: Int? = null
)
