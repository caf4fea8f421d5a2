package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * order price
 *
 * @property cost order cost.
 * @property currency  currency code.
 * @property extraCost extra order cost.
 * @property initialCost initial order cost.
 * @property highCost high value of bid interval.
 * @property cancellationFare cancellation fare.
 * @property surgeCostLimitExtra extra cost applied to surge limit.
 * @property appliedCostMultiplier cost multiplier used to calculate cost.
 * @property distance order distance.
 */

data class EvrivelDriverGatewayDtoOrderOrderPriceDto(
    @SerializedName("cost") val cost: Double? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("extra_cost") val extraCost: Double? = null,
    @SerializedName("initial_cost") val initialCost: Double? = null,
    @SerializedName("high_cost") val highCost: Double? = null,
    @SerializedName("cancellation_fare") val cancellationFare: Double? = null,
    @SerializedName("surge_cost_limit_extra") val surgeCostLimitExtra: Double? = null,
    @SerializedName("applied_cost_multiplier") val appliedCostMultiplier: Double? = null,
    @SerializedName("distance") val distance: Float? = null
)
