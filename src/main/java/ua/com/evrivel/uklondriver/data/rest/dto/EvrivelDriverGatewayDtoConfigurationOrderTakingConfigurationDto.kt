/*
 * Gson-mapped order-taking setting holding a list of integer ETA values, null when its key is
 * absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfigurationOrderTakingConfigurationDto(
  @field:SerializedName("eta_values")
  val etaValues: List<Int>? = null
)
