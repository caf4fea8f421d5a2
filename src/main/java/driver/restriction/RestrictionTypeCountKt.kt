/*
 * Counts how many of the seven RestrictionTypes flags are true, giving 0 to 7.
 */
package driver.restriction

fun RestrictionTypes.countEnabledTypes(): Int =
    listOf(offer, broadcast, sectorQueue, filterOffer, chainOfOrders, cash, cashless).count { it }
