package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Every link defaults to null, so an absent messenger stays null.
 */
data class EvrivelDriverGatewayDtoResourcesMessengersDto(
    @JsonName("viber") val viber: String? = null,
    @JsonName("telegram") val telegram: String? = null,
    @JsonName("facebook") val facebook: String? = null
)
