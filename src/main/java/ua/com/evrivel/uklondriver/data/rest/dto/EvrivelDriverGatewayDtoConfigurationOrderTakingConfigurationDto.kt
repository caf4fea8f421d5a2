package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * ETA values keep their received order; a null list and an empty list stay distinct.
 */
data class EvrivelDriverGatewayDtoConfigurationOrderTakingConfigurationDto(
  @field:c_2("eta_values")
  val etaValues: List<Int>? = null
)
