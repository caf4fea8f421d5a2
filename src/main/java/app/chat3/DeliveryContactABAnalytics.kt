/*
 * Carries the measures recorded for one delivery-contact screen test variant.
 */
package app.chat3

data class DeliveryContactABAnalytics(
        val timeOnScreen: Long,
        val tapsOnCallCount: Int,
        val maxContactsCount: Int,
        val testVariant: String
)
