/*
 * Collects driver queue states and updates the presenter's view for each one. The
 * ready-for-enqueue prompt is shown here with the sector's name, and every other state is passed
 * to the presenter's queue status handling.
 */
package app.main

import driver.queue.DriverQueueState
import driver.queue.QueueMembershipState
import kotlinx.coroutines.flow.FlowCollector

internal class QueueStateCollector(private val presenter: MainPresenter) :
    FlowCollector<DriverQueueState> {

    override suspend fun emit(value: DriverQueueState) {
        handleQueueState(value)
    }

    private suspend fun handleQueueState(state: DriverQueueState) =
        with(presenter) {
            // Any queue event banner is cleared before each state, so a new state replaces
            // whatever was showing.
            currentView.hideQueueEvent()
            // Only READY_FOR_ENQUEUE is handled here; every other state goes to
            // handleQueueStatus.
            if (state.queueState == QueueMembershipState.READY_FOR_ENQUEUE)
                // The presenter turns sectorId into a display name before the prompt is shown.
                currentView.showReadyForEnqueue(resolveSectorName(state.sectorId))
            else handleQueueStatus(state)
        }
}
