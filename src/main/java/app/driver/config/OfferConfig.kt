/*
 * Immutable holder of one required integer, offerAcceptTimeoutSec; it has no default value.
 */
package app.driver.config

data class OfferConfig(
    val offerAcceptTimeoutSec: Int
)
