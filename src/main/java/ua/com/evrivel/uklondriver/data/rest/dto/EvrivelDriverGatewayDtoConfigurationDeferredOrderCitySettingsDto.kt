package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * All three values default to null, so callers must supply their own fallbacks.
 */
data class EvrivelDriverGatewayDtoConfigurationDeferredOrderCitySettingsDto(
    @field:c_2("confirmation_reminder_seconds") val confirmationReminderSeconds: Int? = null,
    @field:c_2("confirmation_time_seconds") val confirmationTimeSeconds: Int? = null,
    @field:c_2("confirmation_timeout_seconds") val confirmationTimeoutSeconds: Int? = null,
)
