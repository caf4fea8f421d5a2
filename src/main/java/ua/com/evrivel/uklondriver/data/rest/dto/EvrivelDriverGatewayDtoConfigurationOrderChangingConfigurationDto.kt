package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Timeout is in seconds; an absent key leaves null, not zero.
 */
data class EvrivelDriverGatewayDtoConfigurationOrderChangingConfigurationDto(
  @field:c_2("approval_processing_timeout_sec")
  val approvalProcessingTimeoutSec: Int? = null
)
