package app.main

import app.onboarding3.ObserveCurrentMainScreenOnboardingUseCase.OnboardingScreen
import app.region.GetRegionStringResUseCase.RegionStringConsumer

class OnboardingStateCollector(private val presenter: MainPresenter) {

    suspend fun invoke(screen: OnboardingScreen) {
        // The listener is set for every screen before the view reacts.
        presenter.setStatusListener(screen)
        when (screen) {
            // The demo prompt appears only when the result is false; any other result skips it.
            OnboardingScreen.DemoScreen -> when (presenter.isManualGeoSet()) {
                false -> presenter.currentView.ad()
                else -> {}
            }
            OnboardingScreen.MainScreen -> presenter.currentView.a6(
                presenter.deliveryStore.getStringResId(RegionStringConsumer.CHAIN_OF_ORDERS_TITLE),
                presenter.deliveryStore.getStringResId(RegionStringConsumer.CHAIN_DESCRIPTION)
            )
            OnboardingScreen.PhotoControlScreen -> {
                presenter.currentView.J4()
                presenter.currentView.Ad()
                presenter.reloadAfterChange()
            }
            OnboardingScreen.NoneScreen -> presenter.runNewYearGraphics()
        }
        // Runs after every screen, including NoneScreen, which runs runNewYearGraphics first.
        presenter.runNewYearGraphics2()
    }
}
