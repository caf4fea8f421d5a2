package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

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
    @c_2("cost") val cost: Double? = null,
    @c_2("currency") val currency: String? = null,
    @c_2("extra_cost") val extraCost: Double? = null,
    @c_2("initial_cost") val initialCost: Double? = null,
    @c_2("high_cost") val highCost: Double? = null,
    @c_2("cancellation_fare") val cancellationFare: Double? = null,
    @c_2("surge_cost_limit_extra") val surgeCostLimitExtra: Double? = null,
    @c_2("applied_cost_multiplier") val appliedCostMultiplier: Double? = null,
    @c_2("distance") val distance: Float? = null
)
