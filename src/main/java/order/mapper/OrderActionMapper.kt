/*
 * Derives, for each OrderCommand subtype, the parts of an order-action call: two optional Boolean
 * flags and a request body. Every when checks all four subtypes with no else branch. A new
 * OrderCommand subtype therefore has to be added to all three methods before the code compiles.
 */
package order.mapper

import app.domain.CompletionReason
import app.numeric.toNullIfFalse
import app.order5.OrderCommand
import app.order5.OrderCommand.OrderCancelCommand
import app.order5.OrderCommand.OrderCompleteCommand
import app.order5.OrderCommand.OrderLocationUpdate
import app.order5.OrderCommand.OrderStartCommand
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayRideHailingOrderCancellationRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWebApiDTODriverMovementInfoDto

internal class OrderActionMapper {

    /**
     * Only a cancel command yields a flag, taken from its dryRun through toNullIfFalse. Complete,
     * start and location-update commands always yield null.
     */
    fun toFlag(orderAction: OrderCommand): Boolean? = when (orderAction) {
        is OrderCancelCommand -> orderAction.dryRun.toNullIfFalse()
        is OrderCompleteCommand -> null
        is OrderStartCommand -> null
        is OrderLocationUpdate -> null
    }

    /**
     * Cancel and complete commands both derive this flag from forceComplete through toNullIfFalse.
     * Start and location-update commands yield null.
     */
    fun toAltFlag(orderAction: OrderCommand): Boolean? = when (orderAction) {
        is OrderCancelCommand -> orderAction.forceComplete.toNullIfFalse()
        is OrderCompleteCommand -> orderAction.forceComplete.toNullIfFalse()
        is OrderStartCommand -> null
        is OrderLocationUpdate -> null
    }

    /**
     * The return type is Any because the body differs by command: a cancellation DTO, an empty
     * string for start and complete, or a bare movement DTO for location updates. Callers must
     * accept each of these shapes.
     */
    @Suppress("KotlinConstantConditions")
    fun toRequestDto(orderAction: OrderCommand): Any = when (orderAction) {
        is OrderCancelCommand -> {
            // Unlike CancelMapper.toCancelRequest, this request carries only BY_IDLE_TIME. Any
            // other reason is sent as a null cancelReason.
            val reason = when (orderAction.orderCancellation.cancellationReason) {
                CompletionReason.BY_IDLE_TIME -> EvrivelDriverGatewayRideHailingOrderCancellationRequestDto.CancelReason.BY_IDLE_TIME
                else -> null
            }
            val location = orderAction.orderCancellation.driverLocation
            EvrivelDriverGatewayRideHailingOrderCancellationRequestDto(
                cancelReason = reason,
                driverMovement = EvrivelDriverGatewayWebApiDTODriverMovementInfoDto(
                    speed = location.speed,
                    lat = location.lat.toFloat(),
                    lng = location.lng.toFloat(),
                    positionedAt = location.timestamp,
                )
            )
        }

        is OrderStartCommand -> ""
        is OrderCompleteCommand -> ""
        is OrderLocationUpdate -> {
            // Builds the same movement DTO as the cancel branch, with coordinates likewise
            // narrowed to Float.
            val driverLocation = orderAction.driverLocation
            EvrivelDriverGatewayWebApiDTODriverMovementInfoDto(
                speed = driverLocation.speed,
                lat = driverLocation.lat.toFloat(),
                lng = driverLocation.lng.toFloat(),
                positionedAt = driverLocation.timestamp,
            )
        }
    }
}
