/*
 * Parses a deferred order status packet as OrderReference, confirms delivery when the packet asks
 * for it, maps its nested order info, route and status into a DeferredOrderExecutingStatus, emits
 * that on a flow and passes the packet's text form to logPacket. The private extensions below
 * handle the route point list and the status enum mapping used inside handle.
 */
package app.tcp5

import app.logging2.Logger2
import app.money.MoneyAmount
import app.numeric.intMillisToSeconds
import app.numeric.secondsToMillis
import app.numeric.toBigDecimalPercent
import app.tcp.core.Packet
import app.util.createReplayFlow
import kotlinx.coroutines.flow.asSharedFlow
import order.mapper.DeferredOrderExecutingStatus
import unnamed.OrderReference
import unnamed.PointKind
import unnamed.TitleDescriptionItem2

/**
 * Turns deferred order status packets into DeferredOrderExecutingStatus values on statuses. Delivery
 * confirmation is sent only after parsing succeeds, so a packet that fails to parse is neither
 * confirmed nor emitted.
 */
class DeferredOrderStatusHandler : PacketHandler {
    /**
     * The mutable flow stays private so only handle can emit; collectors use the read-only
     * statuses view.
     */
    private val _statuses = createReplayFlow<DeferredOrderExecutingStatus>()
    val statuses = _statuses.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit,
    ) {
        val statusDto = OrderReference.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: DeferredOrderExecutingStatusDto [116] is parsed:\n$statusDto")
        // Confirmation is sent before any mapping, so if a conversion below throws, the sender has
        // already been confirmed but nothing is emitted or logged.
        if (statusDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(statusDto.uid)
        }
        // pickupAddress is the first route point's address, or an empty string when the route has
        // no points; comment is the comment of the first pickup-type point, or null when no such
        // point exists.
        _statuses.tryEmit(
            DeferredOrderExecutingStatus(
                orderId = statusDto.orderId,
                pickupTime = statusDto.orderInfo.pickupTime.secondsToMillis(),
                pickupAddress = statusDto.orderInfo.route.pointsList.firstOrNull()?.address.orEmpty(),
                cost = MoneyAmount(statusDto.orderInfo.orderPrice.amount.toBigDecimalPercent()),
                currencyCode = statusDto.orderInfo.orderPrice.currency,
                distance = statusDto.orderInfo.route.distance.intMillisToSeconds(),
                routePoints = statusDto.toPointList(),
                overviewPolyline = statusDto.orderInfo.route.overviewPolyline,
                confirmationTime = statusDto.orderInfo.confirmationTime.secondsToMillis(),
                status = statusDto.orderInfo.status.toOrderStatus(),
                comment = statusDto.orderInfo
                    .route
                    .pointsList
                    .filter { it.type == PointKind.ROUTE_POINT_TYPE_DTO_PICKUP }
                    .map { it.comment }
                    .firstOrNull()
            )
        )
        logPacket(statusDto.toString())
    }

    /**
     * Maps every route point in its original order, so routePoints also holds the point whose
     * address became pickupAddress.
     */
    private fun OrderReference.toPointList(): List<DeferredOrderExecutingStatus.RoutePoint> {
        return this.orderInfo.route.pointsList.map {
            DeferredOrderExecutingStatus.RoutePoint(
                address = it.address,
                lat = it.location.latitude.toDouble(),
                lng = it.location.longitude.toDouble()
            )
        }
    }

    /**
     * UNRECOGNIZED, which protobuf produces for wire values the enum does not know, maps to
     * UNSPECIFIED, so callers never receive an unknown status.
     */
    private fun TitleDescriptionItem2.toOrderStatus(): DeferredOrderExecutingStatus.DeferredOrderStatus {
        return when (this) {
            TitleDescriptionItem2.UNRECOGNIZED -> DeferredOrderExecutingStatus.DeferredOrderStatus.DEFERRED_ORDER_STATUS_DTO_UNSPECIFIED
            TitleDescriptionItem2.DEFERRED_ORDER_STATUS_DTO_RESERVED -> DeferredOrderExecutingStatus.DeferredOrderStatus.DEFERRED_ORDER_STATUS_DTO_RESERVED
            TitleDescriptionItem2.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION -> DeferredOrderExecutingStatus.DeferredOrderStatus.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION
            TitleDescriptionItem2.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION_TIMEOUT -> DeferredOrderExecutingStatus.DeferredOrderStatus.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION_TIMEOUT
            TitleDescriptionItem2.DEFERRED_ORDER_STATUS_DTO_UNSPECIFIED -> DeferredOrderExecutingStatus.DeferredOrderStatus.DEFERRED_ORDER_STATUS_DTO_UNSPECIFIED
        }
    }
}
