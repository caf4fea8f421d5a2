package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * confirmationMethod defaults to null, so callers must handle an absent method.
 */
data class EvrivelDriverGatewayDtoAuthConfirmationDto(
  @JsonName("confirmation_method")
  val confirmationMethod: EvrivelDriverGatewayDtoAuthConfirmationMethodDto? = null,
)
