/*
 * Gson-mapped holder for two optional rule objects, read from the "min_workdays" and
 * "min_completed_orders" JSON keys. A key missing from the JSON leaves its field null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoProductsEditableRestrictionRulesDto(
    @field:SerializedName("min_workdays")
    val minWorkdays: EvrivelDriverGatewayDtoProductsMinWorkDaysRuleDto? = null,
    @field:SerializedName("min_completed_orders")
    val minCompletedOrders: EvrivelDriverGatewayDtoProductsMinCompletedOrdersRuleDto? = null,
)
