package app.main

import app.status.ActivityStatus

class ManualGeoHandler(private val presenter: MainPresenter) {

    suspend fun invoke(state: ActivityStatus) {
        // Stored before dispatch, even for statuses the branch below ignores.
        presenter.dialogController = state
        // Any status other than these three leaves the view untouched.
        when (state) {
            ActivityStatus.ENABLED -> presenter.currentView.Eg()
            ActivityStatus.DISABLED -> presenter.currentView.c4()
            ActivityStatus.ACTIVE -> presenter.currentView.Rg(presenter.driverRepository2.versionCode())
            else -> {}
        }
    }
}
