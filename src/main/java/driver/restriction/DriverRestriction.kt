/*
 * Combines the restriction flags with their reason, the from and to values, and a list of blocking
 * reasons.
 */
package driver.restriction

import app.domain.BlockingReason
import app.domain.RestrictionReason

data class DriverRestriction(
    val restrictionType: RestrictionTypes,
    val restrictionReason: RestrictionReason,
    val from: Long,
    val to: Long,
    val blockingReasons: List<BlockingReason>
)
