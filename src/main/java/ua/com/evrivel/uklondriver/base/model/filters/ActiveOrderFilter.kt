/*
 * A mutable record pairing a filter id with broadcast and offer toggles.
 */
package ua.com.evrivel.uklondriver.base.model.filters

data class ActiveOrderFilter(
        var filterId: String,
        var broadcastEnabled: Boolean,
        var offerEnabled: Boolean
)
