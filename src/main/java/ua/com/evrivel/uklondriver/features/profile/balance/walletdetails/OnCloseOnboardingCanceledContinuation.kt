/*
 * Canceling the onboarding close also reruns getOrderStatisticsUseCase, the same as approving.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

internal suspend fun WalletDetailsViewModel.onCloseOnboardingCanceled() = getOrderStatisticsUseCase.execute()
