/*
 * Stores each activity status in the presenter's dialogController, then maps ENABLED, DISABLED and
 * ACTIVE to one map call each; any other status is only stored.
 */
package app.main

import app.status.ActivityStatus

class ManualGeoHandler(private val presenter: MainPresenter) {

    suspend fun invoke(state: ActivityStatus) {
        presenter.dialogController = state
        when (state) {
            ActivityStatus.ENABLED -> presenter.currentView.hideMapButton()
            ActivityStatus.DISABLED -> presenter.currentView.startMapLoading()
            // ACTIVE also reads the version code from the settings store to pass to the animation.
            ActivityStatus.ACTIVE -> presenter.currentView.showMapAnimation(presenter.settingsStore.getVersionCode())
            else -> {}
        }
    }
}
