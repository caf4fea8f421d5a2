package app.courier.order

import app.driver2.DriverApi
import app.order5.OrderCancelState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ObserveCourierOfferOrderRejectionsUseCase(private val acceptOrderSection: DriverApi.OfferOrderApi) {

    /**
     * Only failed offer results pass, so the cast after the filter cannot fail. Other results are
     * dropped.
     */
    fun execute(): Flow<OrderCancelState.OrderCancelFailed> =
        acceptOrderSection.observeOfferResults()
            .filter { it is OrderCancelState.OrderCancelFailed }
            .map { it as OrderCancelState.OrderCancelFailed }

    fun observeRejections() = execute()
}
