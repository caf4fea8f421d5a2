/*
 * Converts an order-change request status from the gateway into an OrderChangeState: accepted,
 * failed with a typed rejection exception, or still processing.
 */
package order.mapper

import app.errors.RejectedByDriverException
import app.errors.RejectedByTimeoutException
import app.errors.SubCodeException
import app.errors.UnknownRejectionException
import app.order5.OrderChangeState
import app.order5.OrderChangeState.OrderChangeAccepted
import app.order5.OrderChangeState.OrderChangeFailed
import app.order5.OrderChangeState.OrderChangeProcessing
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderChangeOrderRequestStatusDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderChangeOrderRequestStatusDto.RejectReason
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderChangeOrderRequestStatusDto.Status

internal class OrderChangeStatusMapper {

    /**
     * Each known rejection reason gets its own SubCodeException; an unknown reason, the open-API
     * default and a null reason all become UnknownRejectionException.
     */
    private fun mapRejectReason(rejectionReason: EvrivelDriverGatewayDtoOrderChangeOrderRequestStatusDto.RejectReason?): SubCodeException = when (rejectionReason) {
        RejectReason.BY_DRIVER -> RejectedByDriverException()
        RejectReason.TIMEOUT -> RejectedByTimeoutException()
        RejectReason.UNKNOWN_REASON,
        RejectReason.UNKNOWN_DEFAULT_OPEN_API,
        null -> UnknownRejectionException()
    }

    fun mapStatus(status: EvrivelDriverGatewayDtoOrderChangeOrderRequestStatusDto): OrderChangeState =
        when (status.status) {
            // A missing order id becomes an empty string instead of failing.
            Status.ACCEPTED -> OrderChangeAccepted(orderId = status.orderId.orEmpty())
            Status.REJECTED -> OrderChangeFailed(orderId = status.orderId.orEmpty(), driverException = mapRejectReason(status.rejectReason))
            // Processing, the open-API default and a null status are all treated as still in
            // progress, so an unrecognised status is never reported as a failure.
            Status.PROCESSING,
            Status.UNKNOWN_DEFAULT_OPEN_API,
            null -> OrderChangeProcessing
        }
}
