package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * All three are optional and default to null.
 */
data class EvrivelCourierGatewayDtoResourcesMessengersDto(
    @c_2("viber") val viber: String? = null,
    @c_2("telegram") val telegram: String? = null,
    @c_2("facebook") val facebook: String? = null
)
