/*
 * Builds the delivery cancellation request body from a ParcelIssue, mapping each issue the
 * delivery API can express to its own cancel reason.
 */
package order.mapper

import app.domain.ParcelIssue
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto

fun ParcelIssue.toDeliveryCancelRequest(): EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto =
    EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto(
        cancelReason = when (this) {
            // Sender-side issues map to sender reasons: a parcel rejected by the sender counts as
            // the sender cancelling, and an unavailable sender as ignoring the order.
            ParcelIssue.PARCEL_REJECTED_BY_SENDER -> EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto.CancelReason.SENDER_CANCELED
            ParcelIssue.SENDER_NOT_AVAILABLE -> EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto.CancelReason.SENDER_IGNORE
            // Wrong parcel parameters are sent as the package not fitting.
            ParcelIssue.PARCEL_WRONG_PARAMS -> EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto.CancelReason.PACKAGE_NOT_FIT
            // A cash shortfall for the buyout and vehicle problems each have a direct counterpart.
            ParcelIssue.NOT_ENOUGH_CASH_TO_BUYOUT -> EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto.CancelReason.NOT_ENOUGH_MONEY_FOR_BUYOUT
            ParcelIssue.VEHICLE_PROBLEMS -> EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto.CancelReason.VEHICLE_ISSUE
            // Issues without a delivery counterpart are sent as unknown
            else -> EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto.CancelReason.UNKNOWN_DEFAULT_OPEN_API
        },
    )
