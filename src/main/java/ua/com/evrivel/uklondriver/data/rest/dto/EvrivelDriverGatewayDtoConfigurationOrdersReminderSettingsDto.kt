/*
 * Gson-mapped reminder switches for two order stage transitions: accepted to arrived, and running
 * to completed.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * A null flag means its key was absent, which is not the same as an explicit false.
 */
data class EvrivelDriverGatewayDtoConfigurationOrdersReminderSettingsDto(
  @field:SerializedName("is_accepted_to_arrived_enabled")
  val isAcceptedToArrivedEnabled: Boolean? = null,
  @field:SerializedName("is_running_to_completed_enabled")
  val isRunningToCompletedEnabled: Boolean? = null
)
