package app.courier.order

import app.driver2.DriverApi
import app.order5.OrderAcceptanceStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ObserveCourierOfferOrderRejectionsUseCase(private val acceptOrderSection: DriverApi.OfferOrderApi) {

    /**
     * Only Declined statuses pass, so the cast after the filter cannot fail. Other statuses are
     * dropped.
     */
    fun execute(): Flow<OrderAcceptanceStatus.Declined> =
        acceptOrderSection.observeOrderAcceptanceStatuses()
            .filter { it is OrderAcceptanceStatus.Declined }
            .map { it as OrderAcceptanceStatus.Declined }

    fun observeRejections() = execute()
}

typealias CourierOfferRejections = ObserveCourierOfferOrderRejectionsUseCase
