package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * isEnabled is a nullable Boolean, so a missing key stays null rather than becoming false.
 */
data class EvrivelDriverOrderingWebApiMinimalCostPerKmFilterDto(
    @field:JsonName("cost")
    val cost: Double? = null,
    @field:JsonName("currency_code")
    val currencyCode: String? = null,
    @field:JsonName("is_enabled")
    val isEnabled: Boolean? = null,
)
