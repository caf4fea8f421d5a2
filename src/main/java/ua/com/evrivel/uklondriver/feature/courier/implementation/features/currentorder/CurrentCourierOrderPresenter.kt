package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import courierorder.getCurrentParcelId
import deliveryidle.DeliveryIdleChange
import app.order5.DeliveryOrderChanged
import ordermodel.OrderState
import kotlinx.coroutines.flow.FlowCollector

class CurrentCourierOrderPresenter(
    private val view: CurrentCourierOrderView
) {

    private inner class IdleChangedCollector : FlowCollector<DeliveryIdleChange> {

        override suspend fun emit(value: DeliveryIdleChange): Unit = idleChanged(value)
    }

    private suspend fun requestIdleChange() {
        startDeliveryIdleUseCase.updateParcelLocation(
            boardPointId = order.orderId,
            activeDirectionId = order.getCurrentParcelId(),
            location = locationProvider.getLocation()
        )
    }

    private inner class JobCancelCollector : FlowCollector<DeliveryOrderChanged> {

        override suspend fun emit(value: DeliveryOrderChanged) {
            // Any running state-change job is cancelled before the order is reloaded.
            changeStateJob?.cancel()
            onOrderUpdate(true)
        }
    }

    private inner class AcceptedTimerCollector : FlowCollector<Long?> {

        override suspend fun emit(value: Long?) {
            // Timer ticks reach the view only while the order is still accepted, so ticks that
            // arrive after a state change are dropped. Null ticks are skipped as well.
            if (order.orderState == OrderState.ORDER_STATE_ACCEPTED && value != null) {
                view.updateTimer(value)
            }
        }
    }
}
