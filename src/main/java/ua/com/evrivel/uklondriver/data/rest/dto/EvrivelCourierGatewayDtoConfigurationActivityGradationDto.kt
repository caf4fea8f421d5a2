package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Any tier may be null, and nothing here checks that tiers are ordered or non-overlapping.
 */
data class EvrivelCourierGatewayDtoConfigurationActivityGradationDto(
    @c_2("high") val high: EvrivelCourierGatewayDtoConfigurationActivityGradationDtoRangeDto? = null,
    @c_2("normal") val normal: EvrivelCourierGatewayDtoConfigurationActivityGradationDtoRangeDto? = null,
    @c_2("low") val low: EvrivelCourierGatewayDtoConfigurationActivityGradationDtoRangeDto? = null,
)
