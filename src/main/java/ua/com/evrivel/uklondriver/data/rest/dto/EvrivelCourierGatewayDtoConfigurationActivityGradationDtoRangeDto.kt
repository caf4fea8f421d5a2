package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Either bound may be null, and min is never checked against max.
 */
data class EvrivelCourierGatewayDtoConfigurationActivityGradationDtoRangeDto(
    @c_2("min") val min: Int? = null,
    @c_2("max") val max: Int? = null,
)
