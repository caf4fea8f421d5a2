package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

// --- Restriction rules ---

data class EvrivelDriverGatewayDtoProductsAccessibleRestrictionRulesDto(
    @SerializedName("min_rating") val minRating: EvrivelDriverGatewayDtoProductsMinRatingRuleDto? = null,
    @SerializedName("max_percentages_canceled_orders")
    val maxPercentagesCanceledOrders: EvrivelDriverGatewayDtoProductsMaxPercentagesCanceledOrdersRuleDto? = null,
    @SerializedName("min_workdays") val minWorkdays: EvrivelDriverGatewayDtoProductsMinWorkDaysRuleDto? = null,
    @SerializedName("min_completed_orders") val minCompletedOrders: EvrivelDriverGatewayDtoProductsMinCompletedOrdersRuleDto? = null,
    @SerializedName("driver_in_fleet") val driverInFleet: EvrivelDriverGatewayDtoProductsDriverInFleetRuleDto? = null,
)
