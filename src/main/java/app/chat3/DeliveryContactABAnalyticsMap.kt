package app.chat3

/**
 * The stored delivery-contact analytics, one entry per order id; saved as JSON.
 */
data class DeliveryContactABAnalyticsMap(
        val contacts: Map<String, DeliveryContactABAnalytics>
)
