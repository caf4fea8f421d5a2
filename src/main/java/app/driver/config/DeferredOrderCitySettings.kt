package app.driver.config

/**
 * All fields default to zero.
 */
data class DeferredOrderCitySettings(
    val confirmationReminderSeconds: Int = 0,
    val confirmationTimeSeconds: Int = 0,
    val confirmationTimeoutSeconds: Int = 0
)
