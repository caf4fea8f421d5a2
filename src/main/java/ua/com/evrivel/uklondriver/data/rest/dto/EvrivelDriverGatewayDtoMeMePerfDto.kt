package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field may be null. Check ordersTotalCount for null and zero before using it to divide.
 */
data class EvrivelDriverGatewayDtoMeMePerfDto(
    @field:c_2("current_rating")
    val currentRating: Float? = null,
    @field:c_2("rating")
    val rating: Float? = null,
    @field:c_2("orders_total_count")
    val ordersTotalCount: Int? = null,
    @field:c_2("orders_completed_count")
    val ordersCompletedCount: Int? = null,
    @field:c_2("orders_in_business_time_count")
    val ordersInBusinessTimeCount: Int? = null,
    @field:c_2("cancellations_count")
    val cancellationsCount: Int? = null,
    @field:c_2("program_type_key")
    val programTypeKey: String? = null
)
