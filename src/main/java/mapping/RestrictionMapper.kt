/*
 * Converts a restrictions config into domain DriverRestriction objects and maps restricted-feature
 * and blocking-reason enums to their domain counterparts. toRestrictionList walks the config's
 * restriction entries by index. For each entry it turns the restriction types into boolean flags,
 * parses the reason and copies the time bounds. Every restriction built from one config gets the
 * same list of driver blocking reasons, taken from that config.
 */
package mapping

import app.domain.BlockReason2
import app.domain.BlockReason2.*
import app.domain.RestrictionReason
import driver.restriction.DriverRestriction
import driver.restriction.RestrictionEventType
import driver.restriction.RestrictionTypes
import unnamed.DeliveryRestriction
import unnamed.DriverBlockingReason
import unnamed.DriverBlockingReason.*
import unnamed.RestrictedFeature
import unnamed.RestrictedFeature.*
import unnamed.RestrictionType.*
import unnamed.RestrictionsConfig

/**
 * restrictionReason is parsed by RestrictionReason.fromValue, and from and to are copied
 * unchanged; blockingReasons comes from the caller rather than from this restriction entry.
 */
private fun DeliveryRestriction.toRestrictionDto(blockingReasons: List<DriverBlockingReason>): DriverRestriction {
    return DriverRestriction(
            restrictionType = toReasonFlags(this),
    restrictionReason = RestrictionReason.fromValue(restrictionReason),
        from = from,
        to = to,
        blockingReasons = blockingReasons.toBlockingReasons()
)
}

fun RestrictionsConfig.toRestrictionList(): List<DriverRestriction> {
    fun createWithBlockingReason(dto: DeliveryRestriction) =
        dto.toRestrictionDto(driverBlocking.reasonsList)
    // Indexes 0 until restrictionsCount keep the config's order, and a count of zero gives an
    // empty list; three entries yield three restrictions whose blockingReasons are all built from
    // the same driverBlocking list.
    return (0 until restrictionsCount).map { getRestrictions(it).let(::createWithBlockingReason) }
}

/**
 * Maps each feature one to one, keeping order and duplicates; any value without its own branch,
 * such as an unrecognized one, becomes UNSPECIFIED.
 */
fun List<RestrictedFeature>.toRestrictedFeatures(): List<RestrictionEventType> = map {
    when (it) {
        RESTRICTED_FEATURE_DTO_UNSPECIFIED -> RestrictionEventType.UNSPECIFIED
        RESTRICTED_FEATURE_DTO_BROADCAST -> RestrictionEventType.BROADCAST
        RESTRICTED_FEATURE_DTO_BROADCAST_BY_BLACKLIST -> RestrictionEventType.BROADCAST_BY_BLACKLIST
        RESTRICTED_FEATURE_DTO_BROADCAST_BY_FLEET_OWNER -> RestrictionEventType.BROADCAST_BY_FLEET_OWNER
        RESTRICTED_FEATURE_DTO_OFFER -> RestrictionEventType.OFFER
        RESTRICTED_FEATURE_DTO_FILTERS_BY_BLACKLIST -> RestrictionEventType.FILTERS_BY_BLACKLIST
        RESTRICTED_FEATURE_DTO_FILTERS_BY_FLEET_OWNER -> RestrictionEventType.FILTERS_BY_FLEET_OWNER
        RESTRICTED_FEATURE_DTO_DRIVER_STATE_CHANGES -> RestrictionEventType.DRIVER_STATE_CHANGES
        RESTRICTED_FEATURE_DTO_CHAIN_OF_ORDERS -> RestrictionEventType.CHAIN_OF_ORDERS
        RESTRICTED_FEATURE_DTO_A2C -> RestrictionEventType.A2C
        else -> RestrictionEventType.UNSPECIFIED

    }
}

/**
 * Flags start at RestrictionTypes defaults and are only ever set to true, so duplicate types are
 * harmless. Types not listed below leave every flag untouched; the DTO enum carries no offer,
 * broadcast, sector-queue or filter-offer type, so those flags stay false.
 */
private fun toReasonFlags(driverRestrictionReasonDto: DeliveryRestriction) =
    RestrictionTypes().apply {
        // Example: types [CASH, FAST_SEARCH] set cash and chainOfOrders to true, and cashless
        // keeps its starting value.
        driverRestrictionReasonDto.restrictionTypesList.forEach {
            when (it) {
                // FAST_SEARCH sets the chainOfOrders flag, not a flag of its own name.
                COURIER_RESTRICTION_TYPE_DTO_FAST_SEARCH -> chainOfOrders = true
                COURIER_RESTRICTION_TYPE_DTO_CASH -> cash = true
                COURIER_RESTRICTION_TYPE_DTO_CASHLESS -> cashless = true
                else -> {}
            }
        }
    }

/**
 * Each DTO reason maps to the domain reason of the same name, and every value has a branch, so the
 * when needs no else; UNRECOGNIZED shares UNSPECIFIED with the explicit unspecified reason.
 */
private fun List<DriverBlockingReason>.toBlockingReasons(): List<BlockReason2> =
    map {
        when (it) {
            DRIVER_BLOCKING_REASON_DTO_UNSPECIFIED -> UNSPECIFIED
            DRIVER_BLOCKING_REASON_DTO_BY_EVRIVEL_COLLABORATION -> BY_EVRIVEL_COLLABORATION
            DRIVER_BLOCKING_REASON_DTO_BY_EVRIVEL_COLLABORATION_EXPIRATION -> BY_EVRIVEL_COLLABORATION_EXPIRATION
            DRIVER_BLOCKING_REASON_DTO_ACCOUNT_SHARING -> ACCOUNT_SHARING
            DRIVER_BLOCKING_REASON_DTO_BY_SELF_EMPLOYMENT -> BY_SELF_EMPLOYMENT
            DRIVER_BLOCKING_REASON_DTO_BY_SELF_EMPLOYMENT_IRRELEVANT_KIND_OF_ACTIVITY -> BY_SELF_EMPLOYMENT_IRRELEVANT_KIND_OF_ACTIVITY
            DRIVER_BLOCKING_REASON_DTO_BY_USER_BLOCK -> BY_USER_BLOCK
            DRIVER_BLOCKING_REASON_DTO_BYPASS_BLOCKING -> BYPASS_BLOCKING
            DRIVER_BLOCKING_REASON_DTO_FORGERY_DOCUMENTS -> FORGERY_DOCUMENTS
            DRIVER_BLOCKING_REASON_DTO_FRAUD_ACTION_WITH_ORDER -> FRAUD_ACTION_WITH_ORDER
            DRIVER_BLOCKING_REASON_DTO_LOW_RATING -> LOW_RATING
            DRIVER_BLOCKING_REASON_DTO_OTHER -> OTHER
            DriverBlockingReason.UNRECOGNIZED -> UNSPECIFIED
        }
    }
