/*
 * Approving the onboarding close reruns getOrderStatisticsUseCase and returns its result.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

internal suspend fun WalletDetailsViewModel.onCloseOnboardingApproved() = getOrderStatisticsUseCase.execute()
