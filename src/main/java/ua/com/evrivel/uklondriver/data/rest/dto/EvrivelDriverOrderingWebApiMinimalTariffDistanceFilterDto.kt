/*
 * Carries one minimal tariff distance filter, a kilometre distance plus an enable flag, mapped by
 * Gson from snake_case keys.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiMinimalTariffDistanceFilterDto(
    @SerializedName("distance_km")
    val distanceKm: Double? = null,
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
)
