package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both flags default to null, keeping "unknown" separate from false.
 */
data class EvrivelCourierGatewayDtoConfigurationCourierCitySettingsDto(
    @c_2("low_speed_internet") val lowSpeedInternet: Boolean? = null,
    @c_2("is_chat_enabled") val isChatEnabled: Boolean? = null,
)
