/*
 * Clears the presenter's ready flag after each successful Result emitted; failed results change
 * nothing.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import kotlinx.coroutines.flow.FlowCollector

class ReadyStateCollector<T>(private val presenter: CurrentOrderDeliveryPresenter) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Emitted values must be Result instances, or this cast throws.
        val isOk = (value as Result<*>).isSuccess
        if (isOk) {
            presenter.updateOrderFlag(isReady = false)
        }
    }
}
