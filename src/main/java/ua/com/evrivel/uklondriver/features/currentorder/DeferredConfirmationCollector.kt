/*
 * Collects deferred-order status updates and asks the presenter to recheck the idle feature when
 * an update reaches a confirmation stage.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import kotlinx.coroutines.flow.FlowCollector
import order.mapper.DeferredOrderExecutingStatus
import order.mapper.DeferredOrderExecutingStatus.DeferredOrderStatus

internal class DeferredConfirmationCollector(private val presenter: CurrentOrderPresenter) : FlowCollector<DeferredOrderExecutingStatus> {
    override suspend fun emit(value: DeferredOrderExecutingStatus) {
        // Both the confirmation and the confirmation-timeout statuses trigger the check, and every
        // other status is ignored.
        if (value.status == DeferredOrderStatus.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION ||
            value.status == DeferredOrderStatus.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION_TIMEOUT
        ) {
            presenter.checkIdleFeature()
        }
    }
}
