/*
 * Collects a Boolean flow and shows the offer status on the current view for true, hiding it for
 * false.
 */
package app.main

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanCollector(
    private val presenter: MainPresenter
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleToggle(value)
    }
    private fun handleToggle(value: Boolean) {
        if (value) presenter.currentView.showOfferStatus() else presenter.currentView.hideOfferStatus()
    }
}
