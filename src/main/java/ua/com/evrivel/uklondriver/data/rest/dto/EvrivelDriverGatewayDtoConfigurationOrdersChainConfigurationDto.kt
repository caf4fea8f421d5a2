/*
 * Gson-mapped flag for whether orders chaining is enabled; null means the key was absent, not
 * false.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfigurationOrdersChainConfigurationDto(
  @field:SerializedName("is_orders_chain_enabled")
  val isOrdersChainEnabled: Boolean? = null
)
