/*
 * Converts a distribution strategy string into an enum value; the string is private and cannot be
 * read from outside.
 */
package app.domain

enum class DistributionStrategy(private val value: String) {
    BY_SECTOR_QUEUE("by_sector_queue"),
    BY_CHAIN("by_chain"),
    BY_ORDER_FILTER("by_offer_filter"),
    BY_BROADCAST_FILTER("by_broadcast_filter"),
    BY_HOME_FILTER("by_home_filter"),
    UNSPECIFIED("unspecified");

    companion object {
        fun fromValue(value: String?): DistributionStrategy {
            // The match is exact and case-sensitive, so "BY_CHAIN" or "By_Chain" both give
            // UNSPECIFIED.
            return entries.find { it.value == value } ?: UNSPECIFIED
        }
    }
}
