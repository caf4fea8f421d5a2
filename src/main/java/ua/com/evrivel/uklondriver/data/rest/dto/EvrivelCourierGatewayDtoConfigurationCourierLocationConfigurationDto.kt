package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Either bound may be null alone; periodMin <= periodMax is not enforced.
 */
data class EvrivelCourierGatewayDtoConfigurationCourierLocationConfigurationDto(
    @field:c_2("period_min")
    val periodMin: Int? = null,
    @field:c_2("period_max")
    val periodMax: Int? = null,
)
