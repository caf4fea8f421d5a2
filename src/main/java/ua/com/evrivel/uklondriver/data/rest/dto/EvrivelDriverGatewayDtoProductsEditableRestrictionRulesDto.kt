package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Both rules default to null, so either one may be absent and should be null-checked.
 */
data class EvrivelDriverGatewayDtoProductsEditableRestrictionRulesDto(
    @field:JsonName("min_workdays")
    val minWorkdays: EvrivelDriverGatewayDtoProductsMinWorkDaysRuleDto? = null,
    @field:JsonName("min_completed_orders")
    val minCompletedOrders: EvrivelDriverGatewayDtoProductsMinCompletedOrdersRuleDto? = null,
)
