/*
 * Exposes the payment API's shared flow of manual pending payment events as it is, without
 * filtering.
 */
package app.usecase2

import app.driver2.DriverApi.PaymentsApi2
import app.payment4.RechargeCardPaymentForAccumulatedWithdraw
import kotlinx.coroutines.flow.SharedFlow

class ObservePaymentStateUseCase(
    private val paymentSection: PaymentsApi2
) {
    fun execute(): SharedFlow<RechargeCardPaymentForAccumulatedWithdraw> {
        return paymentSection
            .observeManualPendingPayment()
    }
}
