/*
 * Loads pending replenishment payments for the view model's current wallet, passing a fixed true
 * as the use case's second argument.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

import app.payment4.PendingReplenishmentPayments

internal class PendingReplenishmentsLoader(private val viewModel: CourierWalletDetailsViewModel) {
    internal suspend operator fun invoke(): PendingReplenishmentPayments {
        return viewModel.pendingReplenishmentsUseCase.execute(viewModel.walletId, true)
    }
}
