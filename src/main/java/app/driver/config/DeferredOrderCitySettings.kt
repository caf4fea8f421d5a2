package app.driver.config

/**
 * All fields default to zero; confirmationReminderSeconds is private and unreadable outside.
 */
data class DeferredOrderCitySettings(
    private val confirmationReminderSeconds: Int = 0,
    val confirmationTimeSeconds: Int = 0,
    val confirmationTimeoutSeconds: Int = 0
)
