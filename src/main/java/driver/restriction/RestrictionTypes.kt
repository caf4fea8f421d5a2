/*
 * Seven mutable flags, all false by default, read by describe and countEnabledTypes.
 */
package driver.restriction

data class RestrictionTypes(
    var offer: Boolean = false,
    var broadcast: Boolean = false,
    var sectorQueue: Boolean = false,
    var filterOffer: Boolean = false,
    var chainOfOrders: Boolean = false,
    var cash: Boolean = false,
    var cashless: Boolean = false
)
