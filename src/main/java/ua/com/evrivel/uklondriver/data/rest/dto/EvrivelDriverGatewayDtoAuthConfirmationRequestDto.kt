package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Both fields default to null, so an unset phone or token stays null.
 */
data class EvrivelDriverGatewayDtoAuthConfirmationRequestDto(
  @JsonName("phone")
  val phone: String? = null,
  @JsonName("recaptcha_token")
  val recaptchaToken: String? = null,
)
