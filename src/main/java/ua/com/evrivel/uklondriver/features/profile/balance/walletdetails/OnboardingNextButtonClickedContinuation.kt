/*
 * Handles the onboarding Next tap: each known step type calls one localDataProvider method and
 * then pops the head of the onboarding queue, while any other step returns with nothing changed.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsViewModel.ViewState

internal suspend fun WalletDetailsViewModel.onboardingNextButtonClicked(step: ViewState.OnboardingStep2) {
    when (step) {
        is ViewState.OnboardingStep2.TransactionHistoryEmpty -> localDataProvider.resetSoundSettings()
        is ViewState.OnboardingStep2.TransactionHistoryLoaded -> localDataProvider.clearRegion()
        is ViewState.OnboardingStep2.TransactionHistoryLoading -> localDataProvider.clearUpdateState()
        else -> return
    }
    // Drop the first onboarding from the queue
    while (true) {
        val oldState = this.viewStateFlow.value
        // Needs a non-empty queue; for example, [a, b] becomes [b].
        val newState = oldState.copy(
            onboardings = oldState.onboardings.run { subList(1, size) },
        )
        // A failed compareAndSet means the state changed after it was read, so the loop rereads
        // and retries and no update is lost.
        if (this.viewStateFlow.compareAndSet(oldState, newState)) {
            break
        }
    }
}
