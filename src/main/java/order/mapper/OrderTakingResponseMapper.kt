/*
 * Translates gateway responses for order taking, offer taking and deferred taking into
 * OrderCancelState values. The order and offer methods check accepted first, then declined, and
 * otherwise report processing, while the deferred method checks only accepted. A decline carries
 * an exception that one of two private mappers chooses from the decline reason, one mapper per DTO
 * type. Reasons that both DTO types share map to the same exception type and code, and a null or
 * unknown reason maps to FeatureException.
 */
package order.mapper

import app.errors.AlertException
import app.errors.BadException
import app.errors.CapacityException
import app.errors.InvalidConditionsVersionException
import app.errors.DefaultException
import app.errors.DriverRejectException
import app.errors.DriverRejectOptionalOfferException
import app.errors.EntityException
import app.errors.FeatureException
import app.order5.OrderCancelState
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeferredOrderTakingResponseDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOfferTakingResponseDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOrderTakingDeclinedDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOrderTakingResponseDto

class OrderTakingResponseMapper {
    /**
     * The when has no else branch, so it must cover every enum value plus null; adding a reason to
     * the DTO enum requires a new branch here. INVALID_OPERATION is handled only in this order
     * mapper.
     */
    private fun mapOrderDeclineReason(
        declined: EvrivelDriverGatewayDtoOrderOrderTakingDeclinedDto?,
    ) = when (declined?.declineReason) {
        EvrivelDriverGatewayDtoOrderOrderTakingDeclinedDto.DeclineReason.TIMEOUT ->
            EntityException(106)

        EvrivelDriverGatewayDtoOrderOrderTakingDeclinedDto.DeclineReason.ORDER_CANCELED ->
            AlertException(107)

        EvrivelDriverGatewayDtoOrderOrderTakingDeclinedDto.DeclineReason.ORDER_EDITING ->
            BadException(108)

        EvrivelDriverGatewayDtoOrderOrderTakingDeclinedDto.DeclineReason.INVALID_OPERATION ->
            DefaultException(109)

        EvrivelDriverGatewayDtoOrderOrderTakingDeclinedDto.DeclineReason.INVALID_ETA ->
            CapacityException(110)

        EvrivelDriverGatewayDtoOrderOrderTakingDeclinedDto.DeclineReason.INVALID_CONDITIONS_VERSION ->
            InvalidConditionsVersionException(111)

        // A null declined DTO and a null reason both land here, since declined?.declineReason is
        // null in either case.
        EvrivelDriverGatewayDtoOrderOrderTakingDeclinedDto.DeclineReason
            .UNKNOWN_DEFAULT_OPEN_API,
        null,
        ->
            FeatureException(1234567890)
    }

    /**
     * Unlike the order mapper, this one handles the driver rejection reasons, whose exceptions are
     * built with null, and has no INVALID_OPERATION branch.
     */
    private fun mapOfferDeclineReason(declined: EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto?) =
        when (declined?.declineReason) {
            EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto.DeclineReason.TIMEOUT ->
                EntityException(106)

            EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto.DeclineReason.ORDER_CANCELED ->
                AlertException(107)

            EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto.DeclineReason.ORDER_EDITING ->
                BadException(108)

            EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto.DeclineReason.INVALID_ETA ->
                CapacityException(110)

            EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto.DeclineReason.DRIVER_REJECT ->
                DriverRejectException(null)

            EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto.DeclineReason.DRIVER_REJECT_OPTIONAL_OFFER ->
                DriverRejectOptionalOfferException(null)

            EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto
                .DeclineReason.INVALID_CONDITIONS_VERSION,
            ->
                InvalidConditionsVersionException(111)

            EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto
                .DeclineReason.UNKNOWN_DEFAULT_OPEN_API,
            null,
            ->
                FeatureException(1234567890)
        }

    /**
     * Reads only the accepted field, so any response without it, declined or not, is reported as
     * processing; the order id comes from the caller because the status is not asked for one.
     */
    fun mapDeferredTaking(
        status: EvrivelDriverGatewayDtoDeferredOrderTakingResponseDto,
        orderId: String,
    ): OrderCancelState =
        when {
            status.accepted != null -> OrderCancelState.OrderCancelAccepted(orderId)
            else -> OrderCancelState.OrderCancelProcessing
        }

    fun mapOfferTaking(status: EvrivelDriverGatewayDtoOrderOfferTakingResponseDto): OrderCancelState {
        // A missing order id becomes an empty string, so accepted and failed states may carry an
        // empty id.
        val orderId = status.orderId.orEmpty()
        return when {
            // If both accepted and declined are set, accepted wins because it is checked first.
            status.accepted != null -> OrderCancelState.OrderCancelAccepted(orderId)
            status.declined != null -> OrderCancelState.OrderCancelFailed(orderId, mapOfferDeclineReason(status.declined))
            else -> OrderCancelState.OrderCancelProcessing
        }
    }

    fun mapOrderTaking(status: EvrivelDriverGatewayDtoOrderOrderTakingResponseDto): OrderCancelState {
        // Uses the same precedence as mapOfferTaking: accepted, then declined, then processing.
        val orderId = status.orderId.orEmpty()
        return when {
            status.accepted != null -> OrderCancelState.OrderCancelAccepted(orderId)
            status.declined != null -> OrderCancelState.OrderCancelFailed(orderId, mapOrderDeclineReason(status.declined))
            else -> OrderCancelState.OrderCancelProcessing
        }
    }
}
