/*
 * Builds the domain restriction list from the restrictions DTO. Each record becomes one
 * CourierRestriction holding its type flags, limit type, from and to bounds, and a ban reason. The
 * ban reason comes from the DTO's single courierBlocking entry, so every restriction in one list
 * shares it.
 */
package app.mapping.courier

import app.domain.BanReason
import app.domain.DriverLimitType
import app.restriction.CourierRestriction
import app.restriction.CourierRestrictionTypes
import unnamed.CourierRestrictions
import unnamed.RestrictionRecord
import unnamed.RestrictionType

/**
 * The record's restrictionReason goes to DriverLimitType, while the separate blocking code goes to
 * BanReason.
 */
private fun toRestriction(
  courierRestrictionDto: RestrictionRecord,
  blockingReason: Int
): CourierRestriction = CourierRestriction(
  toRestrictionReason(courierRestrictionDto),
  DriverLimitType.fromValue(courierRestrictionDto.restrictionReason),
  courierRestrictionDto.from,
  courierRestrictionDto.to,
  BanReason.fromCode(blockingReason)
)

fun toRestrictions(dto: CourierRestrictions): List<CourierRestriction> {
  val list = ArrayList<CourierRestriction>()
  // Records are read by index up to restrictionsCount, so zero records yields an empty list.
  for (i in 0 until dto.restrictionsCount) {
    val restrictionDto = dto.getRestrictions(i)
    list.add(toRestriction(restrictionDto, dto.courierBlocking.reason))
  }
  return list
}

/**
 * Folds the record's type list into three booleans. Repeated types change nothing and unlisted
 * types are ignored; for example, [CASH, CASH, other] gives (false, true, false).
 */
internal fun toRestrictionReason(courierRestrictionReasonDto: RestrictionRecord): CourierRestrictionTypes {
  var fastSearch = false
  var cash = false
  var cashless = false
  courierRestrictionReasonDto.restrictionTypesList.forEach {
    when (it) {
      RestrictionType.COURIER_RESTRICTION_TYPE_DTO_FAST_SEARCH -> fastSearch = true
      RestrictionType.COURIER_RESTRICTION_TYPE_DTO_CASH -> cash = true
      RestrictionType.COURIER_RESTRICTION_TYPE_DTO_CASHLESS -> cashless = true
      else -> Unit
    }
  }
  return CourierRestrictionTypes(
    fastSearch,
    cash,
    cashless
  )
}
