/*
 * Returns the balance stream for the view model's current wallet id, as produced by the balance
 * use case, for the caller to collect.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

import app.wallet.Balance
import kotlinx.coroutines.flow.Flow

internal class BalanceLoader(private val viewModel: CourierWalletDetailsViewModel) {
    internal suspend operator fun invoke(): Flow<Balance> {
        return viewModel.balanceUseCase.observeWalletBalance(walletId = viewModel.walletId)
    }
}
