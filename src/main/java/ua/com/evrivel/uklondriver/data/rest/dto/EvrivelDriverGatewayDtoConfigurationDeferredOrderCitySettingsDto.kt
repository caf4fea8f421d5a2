/*
 * Gson maps three optional whole-second values from snake_case JSON keys into this data class, and
 * any key absent from the payload stays null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfigurationDeferredOrderCitySettingsDto(
    @field:SerializedName("confirmation_reminder_seconds") val confirmationReminderSeconds: Int? = null,
    @field:SerializedName("confirmation_time_seconds") val confirmationTimeSeconds: Int? = null,
    @field:SerializedName("confirmation_timeout_seconds") val confirmationTimeoutSeconds: Int? = null,
)
