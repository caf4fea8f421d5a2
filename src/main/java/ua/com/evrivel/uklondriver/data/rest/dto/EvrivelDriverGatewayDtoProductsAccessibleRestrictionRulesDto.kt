package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

// --- Restriction rules ---

data class EvrivelDriverGatewayDtoProductsAccessibleRestrictionRulesDto(
    @c_2("min_rating") val minRating: EvrivelDriverGatewayDtoProductsMinRatingRuleDto? = null,
    @c_2("max_percentages_canceled_orders")
    val maxPercentagesCanceledOrders: EvrivelDriverGatewayDtoProductsMaxPercentagesCanceledOrdersRuleDto? = null,
    @c_2("min_workdays") val minWorkdays: EvrivelDriverGatewayDtoProductsMinWorkDaysRuleDto? = null,
    @c_2("min_completed_orders") val minCompletedOrders: EvrivelDriverGatewayDtoProductsMinCompletedOrdersRuleDto? = null,
    @c_2("driver_in_fleet") val driverInFleet: EvrivelDriverGatewayDtoProductsDriverInFleetRuleDto? = null,
)
