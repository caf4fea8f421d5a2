/*
 * Collects driver queue info and shows the matching queue banner on the presenter's view. Any
 * banner already showing is cleared first.
 */
package app.main

import driver.queue.DriverQueueInfo
import driver.queue.QueueInfoType
import kotlinx.coroutines.flow.FlowCollector

internal class QueueEventCollector(private val presenter: MainPresenter) :
    FlowCollector<DriverQueueInfo> {

    override suspend fun emit(value: DriverQueueInfo) {
        handleQueueEvent(value)
    }

    private suspend fun handleQueueEvent(info: DriverQueueInfo) =
        with(presenter) {
            // The view is always cleared first, so at most one queue banner is shown. An info type
            // with no branch below leaves the view with no banner.
            currentView.hideQueueEvent()
            when (info.infoType) {
                QueueInfoType.MOVE_AWAY_WARNING -> currentView.showMoveAwayWarning()
                QueueInfoType.DRIVER_TURN_SOON -> currentView.showDriverTurnSoon()
                // This case expects rejectionType to be set, and the DEQUEUE case expects
                // dequeueReason. If either is null, the !! throws.
                QueueInfoType.ENQUEUE_REJECTION ->
                    currentView.showEnqueueRejection(info.rejectionType!!)

                QueueInfoType.DEQUEUE -> currentView.showDequeueBanner(info.dequeueReason!!)

                else -> Unit
            }
        }
}
