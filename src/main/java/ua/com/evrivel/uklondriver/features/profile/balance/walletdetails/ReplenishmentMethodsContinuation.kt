/*
 * A suspend function object that loads the replenishment payment methods for the view model's
 * wallet id. The id is read at call time, so it follows the view model's current wallet.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import kotlinx.coroutines.CoroutineScope
import app.payment4.ReplenishmentPaymentMethods

internal class ReplenishmentMethodsContinuation(
    private val viewModel: WalletDetailsViewModel
) : suspend (CoroutineScope) -> ReplenishmentPaymentMethods {

    override suspend fun invoke(scope: CoroutineScope): ReplenishmentPaymentMethods {
        return viewModel.getReplenishmentPaymentMethodsUseCase.execute(
            viewModel.walletId
        )
    }
}
