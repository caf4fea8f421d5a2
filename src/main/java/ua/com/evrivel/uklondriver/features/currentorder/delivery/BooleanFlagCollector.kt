/*
 * Flow collector that shows the presenter's boolean flag on each true value; false values are
 * ignored and never hide it.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import kotlinx.coroutines.flow.FlowCollector

class BooleanFlagCollector(private val presenter: CurrentOrderDeliveryPresenter) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) presenter.applyBooleanFlag(isShown = true)
    }
}
