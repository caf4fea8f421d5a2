/*
 * Shows or hides the driver karma on the current view based on each emitted profile.
 */
package app.main

import app.whome.ProfileInfo
import kotlinx.coroutines.flow.FlowCollector

internal class StatusCollector(
    private val presenter: MainPresenter
) : FlowCollector<ProfileInfo?> {
    override suspend fun emit(value: ProfileInfo?) {
        handleStatus(value)
    }
    private fun handleStatus(value: ProfileInfo?) {
        // A null profile and a profile without karma both hide it, and otherwise the karma's value
        // is shown.
        val karma = value?.driverKarma
        if (karma != null) presenter.currentView.showDriverKarma(karma.value) else presenter.currentView.hideDriverKarma()
    }
}
