/*
 * Describes a courier restriction: the limited features, limit type, ban reason and from–to span.
 */
package app.restriction

import app.domain.BanReason
import app.domain.DriverLimitType

data class CourierRestriction(
    val restrictionType: CourierRestrictionTypes,
    val restrictionReason: DriverLimitType,
    val from: Long,
    val to: Long,
    val blockingReason: BanReason
)
