/*
 * Forwards each chat message from a flow to the presenter as a one-entry filter map, with that
 * message's order id set to true.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import app.chat4.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

internal class OrderChainCollector(private val presenter: CurrentOrderPresenter) : FlowCollector<ChatMessage> {

    override suspend fun emit(value: ChatMessage) {
        presenter.updateFilters(mapOf(value.orderId to true))
    }
}
