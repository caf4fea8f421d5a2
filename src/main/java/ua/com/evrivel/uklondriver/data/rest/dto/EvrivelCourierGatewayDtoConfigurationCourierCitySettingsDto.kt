/*
 * Carries two per-city courier flags, low-speed internet and chat enabled, parsed by Gson from
 * snake_case keys.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCourierGatewayDtoConfigurationCourierCitySettingsDto(
    @SerializedName("low_speed_internet") val lowSpeedInternet: Boolean? = null,
    @SerializedName("is_chat_enabled") val isChatEnabled: Boolean? = null,
)
