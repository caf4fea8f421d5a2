/*
 * Loads the wallet's balance history as a list of sections for the view model's current wallet id,
 * in one call.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

import app.wallet.BalanceHistorySection

internal class TransactionsHistoryLoader(private val viewModel: CourierWalletDetailsViewModel) {
    internal suspend operator fun invoke(): List<BalanceHistorySection> {
        return viewModel.balanceHistoryUseCase.execute(id = viewModel.walletId)
    }
}
