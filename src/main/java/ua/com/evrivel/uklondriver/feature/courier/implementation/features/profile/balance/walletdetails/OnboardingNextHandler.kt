/*
 * Advances the onboarding queue when next is pressed on an onboarding. Refill and
 * pending-replenishment onboardings each clear a local value through the data provider, then drop
 * the queue head. Balance and transactions-history onboardings return early and leave the queue
 * untouched.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

import kotlinx.coroutines.flow.update

internal class OnboardingNextHandler(
    private val onboarding: CourierWalletDetailsViewModel.ViewState.Onboarding,
    private val viewModel: CourierWalletDetailsViewModel
) {
    internal suspend operator fun invoke() {
        when (onboarding) {
            is CourierWalletDetailsViewModel.ViewState.Onboarding.RefillWalletOnboarding ->
                viewModel.localDataProvider.clearTheme()

            is CourierWalletDetailsViewModel.ViewState.Onboarding.PendingReplenishmentOnboarding ->
                viewModel.localDataProvider.clearCarrier()

            // Other onboardings leave the state unchanged.
            is CourierWalletDetailsViewModel.ViewState.Onboarding.BalanceOnboarding -> return
            is CourierWalletDetailsViewModel.ViewState.Onboarding.TransactionsHistoryOnboarding -> return
        }
        // Drops the first entry, so [A, B, C] becomes [B, C]. The queue must hold at least one
        // item, because subList(1, 0) throws.
        viewModel.mutableState.update {
            it.copy(onboardings = it.onboardings.subList(1, it.onboardings.size))
        }
    }
}
