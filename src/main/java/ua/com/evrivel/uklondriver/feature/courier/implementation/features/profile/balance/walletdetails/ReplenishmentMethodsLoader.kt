/*
 * Fetches the replenishment payment methods for the view model's current wallet id in a single
 * suspending call.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

import app.payment4.ReplenishmentPaymentMethods

internal class ReplenishmentMethodsLoader(private val viewModel: CourierWalletDetailsViewModel) {
    internal suspend operator fun invoke(): ReplenishmentPaymentMethods {
        return viewModel.paymentMethodsUseCase.execute(viewModel.walletId)
    }
}
