package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Null when absent; nothing here rejects a zero or negative radius.
 */
data class EvrivelCourierGatewayDtoConfigurationCourierDispatchingSettingsDto(
    @field:c_2("search_radius_meters")
    val searchRadiusMeters: Int? = null,
)
