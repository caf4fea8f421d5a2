package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Nullable flag: an absent key yields null, which differs from false.
 */
data class EvrivelDriverGatewayDtoConfigurationOrdersChainConfigurationDto(
  @field:c_2("is_orders_chain_enabled")
  val isOrdersChainEnabled: Boolean? = null
)
