/*
 * Helpers that classify driver restrictions and map restriction data to fixed camel-case strings.
 * isFleetOwnerRestriction and restrictionReasons filter restriction data. reasonName and eventName
 * give each enum constant its own string. describe renders the set flags of a RestrictionTypes as
 * text.
 */
package driver.restriction

import app.domain.RestrictionReason

/**
 * True only for reason FLEET_OWNER with cash false and at least one of offer, broadcast,
 * sectorQueue, filterOffer or chainOfOrders set; cashless is ignored. Example: FLEET_OWNER with
 * offer and cash both true gives false.
 */
fun DriverRestriction.isFleetOwnerRestriction(): Boolean {
    return restrictionReason == RestrictionReason.FLEET_OWNER && !restrictionType.cash && (restrictionType.offer
            || restrictionType.broadcast
            || restrictionType.sectorQueue
            || restrictionType.filterOffer
            || restrictionType.chainOfOrders)
}

/**
 * Keeps only reasons accepted by RestrictionReason.isBlocking. Repeated reasons collapse into one
 * set entry, and an empty list gives an empty set.
 */
fun List<DriverRestriction>.restrictionReasons(): Set<RestrictionReason> {
    return asSequence()
        .map { it.restrictionReason }
        .filter { reason -> RestrictionReason.isBlocking(reason) }
        .toSet()
}

/**
 * The when has no else branch, so it must name every constant. A new RestrictionReason needs a
 * string here before this compiles. UNKNOWN is reported as "unspecified".
 */
fun RestrictionReason.reasonName(): String {
    return when (this) {
        RestrictionReason.UNKNOWN -> "unspecified"
        RestrictionReason.TIME -> "time"
        RestrictionReason.UNLIMITED -> "unlimited"
        RestrictionReason.BALANCE -> "balance"
        RestrictionReason.EXECUTING_ORDERS_LIMIT -> "executingOrdersLimit"
        RestrictionReason.KARMA -> "karma"
        RestrictionReason.FLEET_OWNER -> "fleetOwner"
        RestrictionReason.CARD_ABSENT -> "cardAbsent"
        RestrictionReason.BLACKLIST -> "blacklist"
        RestrictionReason.FINANCIAL_VERIFICATION -> "financialVerification"
    }
}

/**
 * Exhaustive like reasonName, so each new RestrictionEventType constant needs its own string here.
 */
fun RestrictionEventType.eventName(): String {
    return when (this) {
        RestrictionEventType.UNSPECIFIED -> "unspecified"
        RestrictionEventType.BROADCAST -> "broadcast"
        RestrictionEventType.BROADCAST_BY_BLACKLIST -> "broadcastByBlacklist"
        RestrictionEventType.BROADCAST_BY_FLEET_OWNER -> "broadcastByFleetOwner"
        RestrictionEventType.OFFER -> "offer"
        RestrictionEventType.FILTERS_BY_BLACKLIST -> "filtersByBlacklist"
        RestrictionEventType.FILTERS_BY_FLEET_OWNER -> "filtersByFleetOwner"
        RestrictionEventType.DRIVER_STATE_CHANGES -> "driverStateChanges"
        RestrictionEventType.CHAIN_OF_ORDERS -> "chainOfOrders"
        RestrictionEventType.A2C -> "a2c"
    }
}

/**
 * Lists set flags in a fixed order, comma-separated. Example: broadcast and cash true give
 * "broadcast,cash". No flags set gives an empty string.
 */
fun RestrictionTypes.describe(): String {
    val sb = StringBuilder()
    if (offer) {
        sb.append("offer,")
    }
    if (broadcast) {
        sb.append("broadcast,")
    }
    if (sectorQueue) {
        sb.append("sectorQueue,")
    }
    if (filterOffer) {
        sb.append("filterOffer,")
    }
    if (chainOfOrders) {
        sb.append("chainOfOrders,")
    }
    if (cash) {
        sb.append("cash,")
    }
    if (cashless) {
        sb.append("cashless,")
    }

    // Drop the trailing separator
    if (sb.lastOrNull() == ',') {
        // Reached only when some flag appended text, since lastOrNull is null for an empty
        // builder; removes just that final comma.
        sb.deleteRange(sb.length - 1, sb.length)
    }

    return sb.toString()
}
