/*
 * Restriction event kinds; eventName maps each one to its own fixed string.
 */
package driver.restriction

enum class RestrictionEventType {
    UNSPECIFIED,
    BROADCAST,
    BROADCAST_BY_BLACKLIST,
    BROADCAST_BY_FLEET_OWNER,
    OFFER,
    FILTERS_BY_BLACKLIST,
    FILTERS_BY_FLEET_OWNER,
    DRIVER_STATE_CHANGES,
    CHAIN_OF_ORDERS,
    A2C;
}
