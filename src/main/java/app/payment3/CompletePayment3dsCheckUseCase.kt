/*
 * Polls a payment's status after a 3-D Secure check until it leaves PROCESSING, waiting five
 * seconds between requests.
 */
package app.payment3

import app.driver2.DriverApi
import app.payment4.PaymentStatus
import app.payment4.PaymentStatus2
import kotlinx.coroutines.delay

class CompletePayment3dsCheckUseCase(private val paymentSection: DriverApi.PaymentsApi2) {

    companion object {
        private const val CHECK_PAYMENT_STATUS_DELAY_MILLIS = 5_000L
    }

    suspend fun fetchPaymentStatus(paymentId: String): PaymentStatus {
        return getPaymentStatus(paymentId)
    }

    /**
     * Recurses after each delay for as long as the status stays PROCESSING, and any other status
     * is returned. A failed request rethrows its exception through getOrThrow.
     */
    private suspend fun getPaymentStatus(paymentId: String): PaymentStatus = runCatching {
        paymentSection.getPaymentStatusById(paymentId)
    }.run {
        when(isSuccess) {
            true -> {
                if (getOrThrow().status == PaymentStatus2.PROCESSING) {
                    delay(CHECK_PAYMENT_STATUS_DELAY_MILLIS)
                    getPaymentStatus(paymentId)
                } else {
                    getOrThrow()
                }
            }
            false -> {
                getOrThrow()
            }
        }
    }
}
