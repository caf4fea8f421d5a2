/*
 * Suspends until the view model's async additional-payment-info request finishes, then returns its
 * result.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo

import kotlinx.coroutines.CoroutineScope
import app.payment4.AdditionalPaymentsInfo

private class LoadContentCoroutine(private val viewModel: SeldeNixAdditionalPaymentInfoViewModel) {
    suspend operator fun invoke(scope: CoroutineScope): AdditionalPaymentsInfo {
        // If the deferred fails, await rethrows that failure to the caller.
        return viewModel.callGetAdditionalPaymentInfoAsync(scope).await()
    }
}
