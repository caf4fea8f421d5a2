/*
 * Handles each paid-idle-started event in order: navigatorController first handles the trip for
 * the presenter, then the event's cancellationByIdleAvailableAt goes to the presenter's
 * cancellation-deadline handling.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import kotlinx.coroutines.flow.FlowCollector
import order.outcome.PaidIdleStarted

internal class TripUpdateCollector(private val presenter: CurrentOrderPresenter) : FlowCollector<PaidIdleStarted> {
    override suspend fun emit(value: PaidIdleStarted) {
        presenter.navigatorController.handleTrip(presenter)
        presenter.handleCancellationDeadline(value.cancellationByIdleAvailableAt)
    }
}
