/*
 * A suspend function object returning the view model's order statistics, which may be null. The
 * coroutine scope argument is unused.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import kotlinx.coroutines.CoroutineScope
import app.whome.ProfileInfo as Statistics

internal class TrackOnboardingContinuation(
    private val viewModel: WalletDetailsViewModel
) : suspend (CoroutineScope) -> Statistics.OrderStatistics? {

    override suspend fun invoke(scope: CoroutineScope): Statistics.OrderStatistics? {
        return viewModel.getOrderStatisticsUseCase.execute()
    }
}
