/*
 * Immutable holder of one required integer, approvalProcessingTimeoutSec; it has no default value.
 */
package app.driver.config

data class OrderChangingConfig(
    val approvalProcessingTimeoutSec: Int,
)
