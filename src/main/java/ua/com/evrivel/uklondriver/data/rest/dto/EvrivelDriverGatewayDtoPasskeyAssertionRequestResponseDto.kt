package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * authenticatorData and signature are required; only clientDataJson may be null.
 */
data class EvrivelDriverGatewayDtoPasskeyAssertionRequestResponseDto(
  @c_2("authenticator_data")
  val authenticatorData: kotlin.String,
  @c_2("signature")
  val signature: kotlin.String,
  @c_2("client_data_json")
  val clientDataJson: kotlin.String? = null
)
