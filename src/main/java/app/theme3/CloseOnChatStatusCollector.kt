/*
 * Collects delivery order states and closes the chat through the presenter's navigator when the
 * presenter reports the state as closed.
 */
package app.theme3

import app.order5.DeliveryOrderState
import kotlinx.coroutines.flow.FlowCollector

internal class CloseOnChatStatusCollector(
    private val presenter: ChatPresenter
) : FlowCollector<DeliveryOrderState> {
    override suspend fun emit(value: DeliveryOrderState) {
        if (presenter.checkDeliveryOrderClosed(value)) {
            presenter.navigator.close()
        }
    }
}
