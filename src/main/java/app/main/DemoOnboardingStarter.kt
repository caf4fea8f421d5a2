/*
 * Runs the demo order initial load, then returns the region string resource id for the first demo
 * bubble.
 */
package app.main

import app.region.GetRegionStringResUseCase.RegionStringConsumer

class DemoOnboardingStarter(private val presenter: MainPresenter) {

    suspend fun invoke(): Int {
        presenter.makeDemoOrderInitialLoadUseCase.execute()
        return presenter.getRegionStringResUseCase.getStringResId(RegionStringConsumer.DEMO_FIRST_BUBBLE)
    }
}
