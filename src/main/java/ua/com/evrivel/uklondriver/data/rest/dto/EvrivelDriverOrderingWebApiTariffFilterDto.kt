/*
 * Gson-mapped tariff filter settings made of four nested threshold filters plus an enabled flag.
 * Every field is nullable and defaults to null, so a JSON key that is absent leaves its field
 * null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiTariffFilterDto(
    @SerializedName("minimal_tariff_distance")
    val minimalTariffDistance: EvrivelDriverOrderingWebApiMinimalTariffDistanceFilterDto? = null,
    @SerializedName("minimal_tariff_cost")
    val minimalTariffCost: EvrivelDriverOrderingWebApiMinimalTariffCostFilterDto? = null,
    @SerializedName("min_cost_per_km")
    val minCostPerKm: EvrivelDriverOrderingWebApiMinimalCostPerKmFilterDto? = null,
    @SerializedName("min_cost_per_suburban_km")
    val minCostPerSuburbanKm: EvrivelDriverOrderingWebApiMinimalCostPerSuburbanKmFilterDto? = null,
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
)
