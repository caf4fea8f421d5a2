/*
 * Stores each onboarding screen on the presenter, then picks the view reaction for it. The demo
 * case depends on demoModeAccepted, the main screen case reads region strings, and the photo
 * control case also sends tracking.
 */
package app.main

import app.onboarding3.ObserveCurrentMainScreenOnboardingUseCase.OnboardingScreen
import app.region.GetRegionStringResUseCase.RegionStringConsumer
import app.domain.OnboardingType

class OnboardingStateCollector(private val presenter: MainPresenter) {

    suspend fun invoke(screen: OnboardingScreen) {
        // The current screen is stored for every screen before the view reacts.
        presenter.currentOnboardingScreen = screen
        when (screen) {
            // The demo mode is shown only when demoModeAccepted is false; any other value leaves
            // the view untouched.
            OnboardingScreen.DemoScreen -> when (presenter.demoModeAccepted) {
                false -> presenter.currentView.showDemoMode()
                else -> {}
            }
            // Both resource ids are resolved through the region use case before the view call:
            // first the title, then the description.
            OnboardingScreen.MainScreen -> presenter.currentView.showChainOfOrdersOnboarding(
                presenter.getRegionStringResUseCase.getStringResId(RegionStringConsumer.CHAIN_OF_ORDERS_TITLE),
                presenter.getRegionStringResUseCase.getStringResId(RegionStringConsumer.CHAIN_DESCRIPTION)
            )
            // The photo control onboarding is shown first, and tracking records it afterwards.
            OnboardingScreen.PhotoControlScreen -> {
                presenter.currentView.showOnboarding(OnboardingType.PHOTOCONTROL)
                presenter.trackPhotoControlOnboardingShowed()
            }
            OnboardingScreen.NoneScreen -> presenter.handleNewYearGraphics()
        }
        // Runs after every screen, including NoneScreen, which runs handleNewYearGraphics first.
        presenter.currentView.refreshNewYearState()
    }
}
