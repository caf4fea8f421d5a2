/*
 * Canceling onboarding calls getOrderStatisticsUseCase.execute and returns its result.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

internal suspend fun WalletDetailsViewModel.onboardingCancelClicked() = getOrderStatisticsUseCase.execute()
