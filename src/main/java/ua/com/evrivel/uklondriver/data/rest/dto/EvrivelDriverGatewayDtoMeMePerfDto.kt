/*
 * Carries a driver's performance figures, parsed by Gson from the snake_case keys named in each
 * @SerializedName: two ratings, three order counts, a cancellation count and a program type key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that figure null rather
 * than zero.
 */
data class EvrivelDriverGatewayDtoMeMePerfDto(
    @field:SerializedName("current_rating")
    val currentRating: Float? = null,
    @field:SerializedName("rating")
    val rating: Float? = null,
    @field:SerializedName("orders_total_count")
    val ordersTotalCount: Int? = null,
    @field:SerializedName("orders_completed_count")
    val ordersCompletedCount: Int? = null,
    @field:SerializedName("orders_in_business_time_count")
    val ordersInBusinessTimeCount: Int? = null,
    @field:SerializedName("cancellations_count")
    val cancellationsCount: Int? = null,
    @field:SerializedName("program_type_key")
    val programTypeKey: String? = null
)
