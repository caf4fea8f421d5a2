/*
 * Gson-mapped order-changing setting: the approval processing timeout in seconds, null when its
 * key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfigurationOrderChangingConfigurationDto(
  @field:SerializedName("approval_processing_timeout_sec")
  val approvalProcessingTimeoutSec: Int? = null
)
