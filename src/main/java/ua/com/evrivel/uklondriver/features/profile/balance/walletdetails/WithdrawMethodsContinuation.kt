/*
 * A suspend function object that loads withdraw payment methods for the view model's wallet id,
 * read at call time, passing true as the second argument.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import kotlinx.coroutines.CoroutineScope
import app.payment4.WithdrawPaymentMethods

internal class WithdrawMethodsContinuation(
    private val viewModel: WalletDetailsViewModel
) : suspend (CoroutineScope) -> WithdrawPaymentMethods {

    override suspend fun invoke(scope: CoroutineScope): WithdrawPaymentMethods {
        return viewModel.getWithdrawPaymentMethodsUseCase.execute(
            viewModel.walletId,
            true
        )
    }
}
