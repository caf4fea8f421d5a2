package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Both driver and courier default to null, so either, both or neither may be present.
 */
data class EvrivelDriverGatewayWhoMeDto(
    @JsonName("driver")
    val driver: EvrivelDriverGatewayWhoMeEntityDto? = null,
    @JsonName("courier")
    val courier: EvrivelDriverGatewayWhoMeEntityDto? = null,
    @JsonName("confirmation_method")
    val confirmationMethod: EvrivelDriverGatewayDtoAuthConfirmationMethodDto? = null
)
