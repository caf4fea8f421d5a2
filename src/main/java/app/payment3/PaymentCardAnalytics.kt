/*
 * Logs a successful card addition, and for scanned cards also sends a scanner event carrying
 * whether the card data was edited manually.
 */
package app.payment3

import app.platform.TrackingService

/**
 * Sends payment card analytics events
 */
class PaymentCardAnalytics(private val evrivelAnalyticsSection: TrackingService) {

    fun trackAddPaymentCard(isCardScanned: Boolean?, isCardDataEditedManually: Boolean?) {
        evrivelAnalyticsSection.logInfo("add_payment_card_success")
        // A null isCardScanned counts as not scanned, so only the first event is sent.
        if (isCardScanned == true) {
            val eventParams = HashMap<String, String>()
            // A null flag is sent as the string "null".
            eventParams["edited_manually"] = isCardDataEditedManually.toString()
            evrivelAnalyticsSection.trackEventWithParams("card_scanner_success", eventParams)
        }
    }
}
