/*
 * Collects order state changes and closes the chat through the presenter's navigator when the
 * presenter reports the change as closed.
 */
package app.theme3

import app.order5.OrderStateChange
import kotlinx.coroutines.flow.FlowCollector

internal class CloseOnOrderStatusCollector(
    private val presenter: ChatPresenter
) : FlowCollector<OrderStateChange> {
    override suspend fun emit(value: OrderStateChange) {
        if (presenter.checkOrderStateChangeClosed(value)) {
            presenter.navigator.close()
        }
    }
}
