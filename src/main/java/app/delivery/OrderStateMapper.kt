/*
 * Turns an idle-state DTO for an order into an OrderCompletion. A completed block becomes a Billed
 * result, with payment details and a currency symbol looked up in the injected country-cities
 * data. A started block becomes an IdleWindow, and a rejected block becomes a Failed result that
 * carries a typed error. The three checks run in a fixed order, so the first block present decides
 * the result. Payment type is read from the fee type, and mixed fees are delegated to
 * PayoutClassifier together with the order cost.
 */
package app.delivery

import app.driver2.DriverApi
import app.errors.DriverInMoveError
import app.errors.EtaHasNotComeError
import app.errors.ForbiddenOrderStatusError
import app.errors.GpsNotRelevantError
import app.errors.LongDistanceToPickupError
import app.errors.OrderSuspendedError
import app.errors.SubCodeException
import app.money.MoneyAmount
import app.numeric.secondsToMillis
import app.order5.Order2
import app.order5.PaymentType2
import app.order5.RiderFare
import app.payout.PayoutClassifier
import order.mapper.PriceMapper
import order.outcome.OrderCompletion
import order.outcome.RejectionType
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleRejectedDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStateDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderPaymentsOrderDriverPaymentsDto
import java.math.BigDecimal

/**
 * Маппит DTO состояния простоя на доменные модели (Order.Payments, OrderCompletion).
 */
class OrderStateMapper(private val countryCitiesSection: DriverApi.CountryCitiesApi) {

    /**
     * Returns the symbol of the first currency whose label code equals the given code, or an empty
     * string when none matches, as happens for the blank code passed when orderCost is missing.
     */
    private fun findCurrencySymbol(code: String, countryCities: DriverApi.CountryCitiesApi): String =
        countryCities.currencies.find { it.label.code == code }?.label?.symbol ?: ""

    /**
     * A null dto or a missing rejection type reaches RejectionType.fromValue as an empty string;
     * whatever comes back that is not one of the six listed types falls to the generic
     * SubCodeException.
     */
    private fun toRejectionError(dto: EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleRejectedDto?): SubCodeException =
        when (RejectionType.fromValue(dto?.rejectionType?.value.orEmpty())) {
            RejectionType.DRIVER_IN_MOVE -> DriverInMoveError(104)
            RejectionType.ETA_HAS_NOT_COME -> EtaHasNotComeError(102)
            RejectionType.GPS_NOT_RELEVANT -> GpsNotRelevantError(103)
            RejectionType.LONG_DISTANCE_TO_PICKUP_LOCATION -> LongDistanceToPickupError(105)
            RejectionType.FORBIDDEN_ORDER_STATUS -> ForbiddenOrderStatusError(101)
            RejectionType.ORDER_SUSPENDED -> OrderSuspendedError(18)
            else -> SubCodeException(1234567890, null)
        }

    /**
     * A null payments block gives an empty fare list; within each fare, a missing cash amount
     * becomes zero and a missing id becomes an empty string.
     */
    private fun toPaymentDetails(
        payments: EvrivelDriverGatewayDtoOrderPaymentsOrderDriverPaymentsDto?,
        orderCost: BigDecimal,
    ): Order2.Payments {
        val riderFares = payments?.riderFares?.map {
            RiderFare(
                cashAmount = MoneyAmount(it.cashAmount?.amount?.toBigDecimal() ?: BigDecimal.ZERO),
                riderId = it.riderId ?: "",
                orderItemId = it.orderItemId ?: "",
            )
        } ?: emptyList()

        // The fee type is lowercased first, so "Cash" and "CASH" both give CASH; a null or
        // unrecognised value gives UNKNOWN.
        val type = when (payments?.feeType?.value?.lowercase()) {
            "cash"     -> PaymentType2.CASH
            "cashless" -> PaymentType2.CASHLESS
            "mixed"    -> PayoutClassifier().classifyFares(riderFares, orderCost)
            else       -> PaymentType2.UNKNOWN
        }

        return Order2.Payments(type, riderFares)
    }

    /**
     * Branch order sets precedence: completed wins even when started or rejected are also set, and
     * a status with none of the three throws a SubCodeException with no code.
     */
    fun toOrderState(
        orderId: String,
        status: EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStateDto,
    ): OrderCompletion {
        val completed = status.completed
        val started = status.started
        return when {
            completed != null -> {
                // A missing order cost becomes zero both in the billed cost and in the mixed-fee
                // classification that receives orderCostMoney.
                val orderCostMoney = completed.orderCost?.amount?.toBigDecimal() ?: BigDecimal.ZERO
                // Paid idle time and the multiplier flag are fixed at 0 and false rather than read
                // from the DTO.
                val orderCost = MoneyAmount(orderCostMoney)
                // A missing idle cost or idle time becomes zero.
                OrderCompletion.Billed(
                    orderId = orderId,
                    payments = toPaymentDetails(completed.payments, orderCostMoney),
                    orderCost = orderCost,
                    idleCost = MoneyAmount(completed.idleCost?.amount?.toBigDecimal() ?: BigDecimal.ZERO),
                    currencySymbol = findCurrencySymbol(completed.orderCost?.currencyCode ?: "", countryCitiesSection),
                    idleTimeMillis = completed.idleTime?.toLong()?.secondsToMillis() ?: 0L,
                    decomposedPrice = PriceMapper().toPriceDetails(completed.decomposedPrice),
                    paidIdleTimeSeconds = 0,
                    isMultiplierApplied = false,
                )
            }

            // Both started timestamps pass through unchanged.
            started != null -> OrderCompletion.IdleWindow(
                orderId = orderId,
                cancellationByIdleAvailableAt = started.cancellationByIdleAvailableAt,
                paidIdleStartingAt = started.paidIdleStartingTime,
            )

            // Checked only when neither completed nor started is present.
            status.rejected != null -> OrderCompletion.Failed(
                orderId = orderId,
                exception = toRejectionError(status.rejected),
            )

            else -> throw SubCodeException(null, null)
        }
    }
}
