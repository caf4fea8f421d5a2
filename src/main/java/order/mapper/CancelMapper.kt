/*
 * Converts between domain cancellation types and gateway DTOs. toCancelRequest builds an outgoing
 * cancellation request from a reason and the driver's location, while toCancelReasons and
 * toCancelResult read gateway responses back into domain values. The three methods share no state
 * and can be called in any order.
 */
package order.mapper

import app.domain.CheckResult
import app.domain.CompletionReason
import app.numeric.secondsToMillisInt
import app.order5.DriverLocation
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderCancelReasonRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderCancelReasonsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderCancelResultDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayRideHailingV2OrderCancellationRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWebApiDTODriverMovementInfoDto

internal class CancelMapper {

    /**
     * The when covers null and every CompletionReason constant with no else branch, so adding a
     * constant breaks compilation here until it is mapped. UNSPECIFIED and null both send
     * UNKNOWN_DEFAULT_OPEN_API, and every other reason goes to the request constant of the same
     * name. Latitude and longitude are narrowed with toFloat to fit the movement DTO. A Float
     * holds only about seven significant digits, so the last decimals of a coordinate may round
     * off.
     */
    @Suppress("KotlinConstantConditions")
    fun toCancelRequest(
        orderCancellationReason: CompletionReason?,
        driverLocation: DriverLocation
    ): EvrivelDriverGatewayRideHailingV2OrderCancellationRequestDto {
        return EvrivelDriverGatewayRideHailingV2OrderCancellationRequestDto(
            cancelReason = when (orderCancellationReason) {
                CompletionReason.UNSPECIFIED,
                null -> EvrivelDriverGatewayDtoOrderCancelReasonRequestDto.UNKNOWN_DEFAULT_OPEN_API

                CompletionReason.BY_IDLE_TIME -> EvrivelDriverGatewayDtoOrderCancelReasonRequestDto.BY_IDLE_TIME
                CompletionReason.RIDER_ABSENCE -> EvrivelDriverGatewayDtoOrderCancelReasonRequestDto.RIDER_ABSENCE
                CompletionReason.ACCEPTED_BY_ERROR -> EvrivelDriverGatewayDtoOrderCancelReasonRequestDto.ACCEPTED_BY_ERROR
                CompletionReason.RIDE_CONDITIONS_ISSUE -> EvrivelDriverGatewayDtoOrderCancelReasonRequestDto.RIDE_CONDITIONS_ISSUE
                CompletionReason.CAR_ISSUES_WITHOUT_RIDERS -> EvrivelDriverGatewayDtoOrderCancelReasonRequestDto.CAR_ISSUES_WITHOUT_RIDERS
                CompletionReason.CAR_ISSUES_WITH_RIDERS -> EvrivelDriverGatewayDtoOrderCancelReasonRequestDto.CAR_ISSUES_WITH_RIDERS
                CompletionReason.TRAFFIC_JAM -> EvrivelDriverGatewayDtoOrderCancelReasonRequestDto.TRAFFIC_JAM
            },
            driverMovement = EvrivelDriverGatewayWebApiDTODriverMovementInfoDto(
                speed = driverLocation.speed,
                lat = driverLocation.lat.toFloat(),
                lng = driverLocation.lng.toFloat(),
                positionedAt = driverLocation.timestamp,
            )
        )
    }

    /**
     * A missing cancelReasons list gives an empty result rather than null. Each entry's value goes
     * through CompletionReason.fromValue in the same order, and duplicates are kept.
     */
    fun toCancelReasons(cancelReasonsDto: EvrivelDriverGatewayDtoOrderCancelReasonsDto): List<CompletionReason> {
        return cancelReasonsDto.cancelReasons.orEmpty().map { CompletionReason.fromValue(it.value) }
    }

    /**
     * A missing cancelReason passes an empty string to fromValue, and missing results become an
     * empty list. The safe calls keep a missing timeout null. Otherwise the seconds go through
     * secondsToMillisInt and are widened to Long.
     */
    fun toCancelResult(responseDto: EvrivelDriverGatewayDtoOrderCancelResultDto): CancelOrderResult =
        CancelOrderResult(
            cancelReason = CompletionReason.fromValue(responseDto.cancelReason?.value.orEmpty()),
            results = responseDto.results.orEmpty().map { CheckResult.fromResult(it.value) },
            acceptDecisionTimeoutMillis = responseDto.acceptDecisionTimeoutInSeconds?.secondsToMillisInt()?.toLong(),
        )
}
