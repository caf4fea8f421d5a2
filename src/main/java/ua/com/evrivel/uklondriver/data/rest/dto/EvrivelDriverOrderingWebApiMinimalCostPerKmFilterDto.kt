/*
 * Minimum cost-per-kilometre filter with the amount, its currency code and an enabled flag, each
 * nullable so missing JSON keys stay null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiMinimalCostPerKmFilterDto(
    @field:SerializedName("cost")
    val cost: Double? = null,
    @field:SerializedName("currency_code")
    val currencyCode: String? = null,
    @field:SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
)
