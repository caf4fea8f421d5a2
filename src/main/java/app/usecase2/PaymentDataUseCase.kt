/*
 * Returns the cached replenishment payment methods without making a request, and the result may be
 * null.
 */
package app.usecase2

import app.driver2.DriverApi.PaymentsApi2
import app.payment4.ReplenishmentPaymentMethods

class PaymentDataUseCase(
    private val paymentSection: PaymentsApi2
) {
    fun getPaymentData(): ReplenishmentPaymentMethods? =
        paymentSection.cachedReplenishmentMethods
}
