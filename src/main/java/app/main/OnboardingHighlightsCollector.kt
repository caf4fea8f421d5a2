/*
 * Passes each onboarding flag unchanged into the presenter's unlockFlow.
 */
package app.main

internal class OnboardingHighlightsCollector(
    private val presenter: MainPresenter
) {

    suspend operator fun invoke(isOnboarding: Boolean) =
        presenter.unlockFlow.emit(isOnboarding)
}
