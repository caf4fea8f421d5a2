/*
 * A suspend function object that fetches the pending payments for the view model's wallet id,
 * passing true as the second argument. The id is read at call time, and the result may be null.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import kotlinx.coroutines.CoroutineScope
import app.payment4.PendingPayments

internal class PendingPaymentsContinuation(
    private val viewModel: WalletDetailsViewModel
) : suspend (CoroutineScope) -> PendingPayments? {

    override suspend fun invoke(scope: CoroutineScope): PendingPayments? {
        return viewModel.getRawPendingPaymentsUseCase.execute(
            viewModel.walletId,
            true
        )
    }
}
