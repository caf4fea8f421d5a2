package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Each reminder flag is nullable, so an absent key yields null rather than false.
 */
data class EvrivelDriverGatewayDtoConfigurationOrdersReminderSettingsDto(
  @field:c_2("is_accepted_to_arrived_enabled")
  val isAcceptedToArrivedEnabled: Boolean? = null,
  @field:c_2("is_running_to_completed_enabled")
  val isRunningToCompletedEnabled: Boolean? = null
)
