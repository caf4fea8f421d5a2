package ua.com.evrivel.uklondriver.features.currentorder.delivery

import idle.DeliveryIdleChange
import kotlinx.coroutines.flow.FlowCollector

class IdleChangeCollector(
    private val presenter: CurrentOrderDeliveryPresenter
) : FlowCollector<DeliveryIdleChange> {
    /**
     * Each change goes to presenter.idleChanged, and the flow waits until that returns.
     */
    override suspend fun emit(value: DeliveryIdleChange) {
        onIdleChanged(value)
    }

    private suspend fun onIdleChanged(value: DeliveryIdleChange) {
        presenter.idleChanged(value)
    }
}
