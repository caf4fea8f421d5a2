package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field defaults to null, so an absent filter reads as null, and a null isEnabled is
 * distinct from false.
 */
data class EvrivelDriverOrderingWebApiTariffFilterDto(
    @c_2("minimal_tariff_distance")
    val minimalTariffDistance: EvrivelDriverOrderingWebApiMinimalTariffDistanceFilterDto? = null,
    @c_2("minimal_tariff_cost")
    val minimalTariffCost: EvrivelDriverOrderingWebApiMinimalTariffCostFilterDto? = null,
    @c_2("min_cost_per_km")
    val minCostPerKm: EvrivelDriverOrderingWebApiMinimalCostPerKmFilterDto? = null,
    @c_2("min_cost_per_suburban_km")
    val minCostPerSuburbanKm: EvrivelDriverOrderingWebApiMinimalCostPerSuburbanKmFilterDto? = null,
    @c_2("is_enabled")
    val isEnabled: Boolean? = null,
)
