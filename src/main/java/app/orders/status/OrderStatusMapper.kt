/*
 * Translates an OrderOutcome into an OrderCompletion. A started outcome becomes an idle window
 * with its times in millis. A rejection becomes Failed carrying a SubCodeException. A completion
 * becomes Billed, with payments copied into Order2 types and a currency name looked up in the
 * country cities list. The CountryCitiesApi for that lookup is passed into mapStatus on each call
 * rather than held by the mapper.
 */
package app.orders.status

import app.driver2.DriverApi
import app.errors.DriverInMoveError
import app.errors.EtaHasNotComeError
import app.errors.ForbiddenOrderStatusError
import app.errors.GpsNotRelevantError
import app.errors.LongDistanceToPickupError
import app.errors.OrderSuspendedError
import app.errors.SubCodeException
import app.numeric.secondsToMillis
import app.order5.Order2
import app.order5.RiderFare
import order.outcome.OrderOutcome
import order.outcome.OrderCompletion
import order.outcome.RejectionType

class OrderStatusMapper {

    /**
     * Takes the currency of the first city whose currency code matches. No match, or a match with
     * a null name, yields an empty string.
     */
    private fun findCurrencyName(
        currencyCode: String,
        countryCitiesSection: DriverApi.CountryCitiesApi,
    ): String =
        countryCitiesSection.getCities()
            .firstOrNull { it.currency?.code == currencyCode }
            ?.currency?.name.orEmpty()

    /**
     * Second-based times are converted with secondsToMillis, and a null
     * cancellationByIdleAvailableAt stays null. The when has no else, so every OrderOutcome
     * subtype needs a branch here.
     */
    fun mapStatus(idleStatus: OrderOutcome, countryCitiesSection: DriverApi.CountryCitiesApi): OrderCompletion =
        when (idleStatus) {
            is OrderOutcome.Started -> OrderCompletion.IdleWindow(
                orderId = idleStatus.orderId,
                cancellationByIdleAvailableAt = idleStatus.cancellationByIdleAvailableAt?.secondsToMillis(),
                paidIdleStartingAt = idleStatus.paidIdleStartingTime.secondsToMillis(),
            )

            is OrderOutcome.Rejected -> OrderCompletion.Failed(
                orderId = idleStatus.orderId,
                exception = idleStatus.rejectionType.toRejectionReason(),
            )

            is OrderOutcome.Completed -> OrderCompletion.Billed(
                orderId = idleStatus.orderId,
                payments = idleStatus.payments.toPayments(),
                orderCost = idleStatus.orderCost,
                idleCost = idleStatus.idleCost,
                currencySymbol = findCurrencyName(idleStatus.currencyCode, countryCitiesSection),
                idleTimeMillis = idleStatus.idleTime.secondsToMillis(),
                decomposedPrice = idleStatus.decomposedPrice,
                paidIdleTimeSeconds = idleStatus.paidIdleTimeSeconds,
                isMultiplierApplied = idleStatus.isMultiplierApplied,
            )
        }
}

/**
 * Each listed RejectionType maps to its own error type carrying a fixed sub-code. Any other value
 * falls back to a plain SubCodeException.
 */
private fun RejectionType.toRejectionReason(): SubCodeException = when (this) {
    RejectionType.ORDER_SUSPENDED -> OrderSuspendedError(18)
    RejectionType.FORBIDDEN_ORDER_STATUS -> ForbiddenOrderStatusError(101)
    RejectionType.DRIVER_IN_MOVE -> DriverInMoveError(104)
    RejectionType.ETA_HAS_NOT_COME -> EtaHasNotComeError(102)
    RejectionType.LONG_DISTANCE_TO_PICKUP_LOCATION -> LongDistanceToPickupError(105)
    RejectionType.GPS_NOT_RELEVANT -> GpsNotRelevantError(103)
    else -> SubCodeException(1234567890, null)
}

/**
 * Copies the payment type and each rider fare field by field into the Order2 types, keeping the
 * list order.
 */
private fun OrderOutcome.Completed.Payments.toPayments(): Order2.Payments = Order2.Payments(
    paymentType = this.paymentType,
    riderFares = this.riderFares.map { riderFare ->
        RiderFare(
            cashAmount = riderFare.cashAmount,
            riderId = riderFare.riderId,
            orderItemId = riderFare.orderItemId
        )
    }
)
