/*
 * Forwards each courier order from a flow as a navigation event that opens its offer, passing only
 * the order's id.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import kotlinx.coroutines.flow.FlowCollector
import app.courier.order3.CourierOrder

class EventForwarder(private val viewModel: CourierMainViewModel) : FlowCollector<CourierOrder> {
    override suspend fun emit(value: CourierOrder) {
        viewModel.mutableEvents.emit(
            MainNavigationEvent.OpenOrderOffer(orderId = value.orderId)
        )
    }
}
