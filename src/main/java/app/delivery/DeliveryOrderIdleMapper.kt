/*
 * Converts incoming DTOs into the three OrderResult variants: Completed, Rejected and Started.
 * Each public method builds one variant by converting the DTO field by field through private
 * extension functions. Those functions collapse DTO enum values that have no counterpart into
 * UNSPECIFIED, UNKNOWN or null instead of throwing. The only shared state is the injected
 * CountryCitiesApi, which is read solely for the currency-symbol lookup. The public methods do not
 * depend on each other, so they can be called in any order.
 */
package app.delivery

import app.money.MoneyAmount
import app.numeric.secondsToMillis
import app.numeric.toBigDecimalPercent
import app.order2.OrderResult
import app.order5.PaymentType
import app.order5.ThirdPartyPayment
import app.payout.PayoutClassifier
import app.tcp5.toRoutePointType
import app.driver2.DriverApi.CountryCitiesApi
import unnamed.ActionLink
import unnamed.CompletionReason
import unnamed.DeliveryPointInfo
import unnamed.DropoffPayment
import unnamed.Money
import unnamed.OrderCompletion2
import unnamed.OrderRejection2
import unnamed.PaymentInfo2
import unnamed.PaymentMessage
import unnamed.PaymentType2
import unnamed.RejectionType2
import unnamed.ThirdPartyPaymentMethod
import unnamed.ThirdPartyPaysFor
import unnamed.TypedAmount

/**
 * Holds no mutable state of its own, so one instance can serve every conversion.
 */
class DeliveryOrderIdleMapper(
    private val countryCitiesSection: CountryCitiesApi
) {

    /**
     * Money DTOs are converted through their amount field, while bare Long amounts (such as
     * amountCent) use the overload below. Both go through toBigDecimalPercent, so the scaling
     * stays identical for every money field.
     */
    private fun Money.toMoneyAmount(): MoneyAmount {
        return MoneyAmount(sum = amount.toBigDecimalPercent())
    }

    private fun Long.toMoneyAmount(): MoneyAmount {
        return MoneyAmount(sum = toBigDecimalPercent())
    }

    /**
     * The order cost is converted once and reused, both as a field and as input for classifying a
     * mixed driver payment. Receiver payments without a payment are dropped by mapNotNull.
     * driverPayment is null unless hasDriverPayment() reports it set. currencySymbol is empty when
     * no known currency matches the order cost's code.
     */
    fun toIdleCompletion(dto: OrderCompletion2): OrderResult.Completed {
        val orderCost = dto.orderCost.toMoneyAmount()
        return OrderResult.Completed(
            completionReason = dto.completionReason.toCompletionReason(),
            freeIdleCompletedSeconds = dto.freeIdleCompletedSeconds.toLong(),
            paidIdleCompletedSeconds = dto.paidIdleCompletedSeconds.toLong(),
            idleCost = dto.idleCost.toMoneyAmount(),
            orderCost = orderCost,
            currencySymbol = currencyOf(dto.orderCost.currency.orEmpty()),
            senderPayment = dto.senderPayment.toSenderPayment(),
            receiverPayments = dto.receiverPaymentsList.mapNotNull { it.toReceiverPayment() },
            parcelId = dto.parcelId,
            routePointType = dto.pointType.toRoutePointType(),
            driverPayment = if (dto.hasDriverPayment()) dto.driverPayment.toDriverPayment(orderCost) else null,
            orderId = dto.orderId,
        )
    }

    fun toIdleRejection(dto: OrderRejection2): OrderResult.Rejected {
        return OrderResult.Rejected(
            rejectionType = dto.rejectionType.toRejectionType(),
            orderId = dto.orderId
        )
    }

    /**
     * Both timestamps go through secondsToMillis, while freeLimitSeconds is copied unchanged.
     */
    fun toIdleState(dto: DeliveryPointInfo): OrderResult.Started {
        return OrderResult.Started(
            freeLimitSeconds = dto.freeLimitSeconds,
            freeEndsAt = dto.freeEndsAt.secondsToMillis(),
            paidStartedAt = dto.paidStartedAt.secondsToMillis(),
            state = dto.state.toState(),
            parcelId = dto.parcelId,
            routePointType = dto.pointType.toRoutePointType(),
            orderId = dto.orderId
        )
    }

    /**
     * The when has no else branch, so adding a value to CompletionReason stops compilation until
     * it is mapped here. Both the unspecified value and UNRECOGNIZED collapse to UNSPECIFIED.
     */
    private fun CompletionReason.toCompletionReason(): OrderResult.Completed.CompletionReason {
        return when (this) {
            CompletionReason.DELIVERY_ORDER_IDLE_COMPLETION_REASON_DTO_UNSPECIFIED,
            CompletionReason.UNRECOGNIZED ->
                OrderResult.Completed.CompletionReason.UNSPECIFIED

            CompletionReason.DELIVERY_ORDER_IDLE_COMPLETION_REASON_DTO_DRIVER_MANUAL ->
                OrderResult.Completed.CompletionReason.DRIVER_MANUAL

            CompletionReason.DELIVERY_ORDER_IDLE_COMPLETION_REASON_DTO_NO_DRIVER_GPS ->
                OrderResult.Completed.CompletionReason.NO_DRIVER_GPS

            CompletionReason.DELIVERY_ORDER_IDLE_COMPLETION_REASON_DTO_DRIVER_MOVEMENT_DETECTED ->
                OrderResult.Completed.CompletionReason.DRIVER_MOVEMENT_DETECTED

            CompletionReason.DELIVERY_ORDER_IDLE_COMPLETION_REASON_DTO_ORDER_STATUS_CHANGED ->
                OrderResult.Completed.CompletionReason.ORDER_STATUS_CHANGED
        }
    }

    private fun PaymentMessage.toSenderPayment(): ThirdPartyPayment? {
        // hasPayment() is evaluated on the PaymentMessage itself. When it reports false, the
        // result is null and the sender payment is left empty.
        return payment.takeIf { hasPayment() }?.toIdleThirdPayment()
    }

    private fun DropoffPayment.toReceiverPayment(): OrderResult.Completed.ReceiverPayment? {
        // Returns null when the dropoff carries no payment, so that dropoff disappears from
        // receiverPayments instead of appearing with an empty payment.
        val dropoffPayment = payment.takeIf { hasPayment() }?.toIdleThirdPayment() ?: return null
        return OrderResult.Completed.ReceiverPayment(
            dropOffId = dropoffId,
            payment = dropoffPayment
        )
    }

    private fun PaymentInfo2.toIdleThirdPayment(): ThirdPartyPayment {
        return ThirdPartyPayment(
            amount = amountCent.toMoneyAmount(),
            feeType = thirdPartyFeeType(method),
            paysFor = paysForList?.map { thirdPartyPaidService(it) } ?: emptyList()
        )
    }

    private fun thirdPartyFeeType(feeType: ThirdPartyPaymentMethod?): PaymentType {
        // Only the cash method is recognised. Every other method, including null, becomes
        // PaymentType.UNKNOWN.
        return when (feeType) {
            ThirdPartyPaymentMethod.THIRD_PARTY_PAYMENT_METHOD_CASH -> PaymentType.CASH
            else -> PaymentType.UNKNOWN
        }
    }

    private fun thirdPartyPaidService(paysFor: ThirdPartyPaysFor): ThirdPartyPayment.PaidService {
        return when (paysFor) {
            ThirdPartyPaysFor.THIRD_PARTY_PAYS_FOR_PARCEL_DELIVERY ->
                ThirdPartyPayment.PaidService.PARCEL_DELIVERY

            else -> ThirdPartyPayment.PaidService.UNSPECIFIED
        }
    }

    private fun TypedAmount.toDriverPayment(orderCost: MoneyAmount): OrderResult.Completed.DriverPayment {
        // cash stays null when no amount is set. That null is then passed on to the mixed-payment
        // classification.
        val cash = if (hasAmount()) amount.toMoneyAmount() else null
        return OrderResult.Completed.DriverPayment(
            amount = cash,
            paymentType = type.toPaymentType(cash = cash, orderCost = orderCost)
        )
    }

    private fun PaymentType2.toPaymentType(
        cash: MoneyAmount?, orderCost: MoneyAmount
    ): PaymentType? {
        // A mixed payment is classified from the driver amount, which may be null, against the
        // order cost. Any type other than cash, cashless or mixed yields null.
        return when (this) {
            PaymentType2.PAYMENT_TYPE_DTO_CASH -> PaymentType.CASH
            PaymentType2.PAYMENT_TYPE_DTO_CASHLESS -> PaymentType.CASHLESS
            // A new PayoutClassifier is created on each call, so nothing carries over between
            // conversions.
            PaymentType2.PAYMENT_TYPE_DTO_MIXED -> PayoutClassifier()
                .classifyCash(cash?.value, orderCost.value)

            else -> null
        }
    }

    private fun RejectionType2.toRejectionType(): OrderResult.Rejected.RejectionType {
        // Exhaustive like the completion mapping. REJECTION_TYPE_UNSPECIFIED and UNRECOGNIZED both
        // end up as UNSPECIFIED.
        return when (this) {
            RejectionType2.REJECTION_TYPE_UNSPECIFIED ->
                OrderResult.Rejected.RejectionType.UNSPECIFIED

            RejectionType2.DELIVERY_ORDER_IDLE_REJECTION_TYPE_DTO_ETA_HAS_NOT_COME ->
                OrderResult.Rejected.RejectionType.ETA_HAS_NOT_COME

            RejectionType2.DELIVERY_ORDER_IDLE_REJECTION_TYPE_DTO_GPS_NOT_RELEVANT ->
                OrderResult.Rejected.RejectionType.GPS_NOT_RELEVANT

            RejectionType2.DELIVERY_ORDER_IDLE_REJECTION_TYPE_DTO_MOVEMENT_DETECTED ->
                OrderResult.Rejected.RejectionType.MOVEMENT_DETECTED

            RejectionType2.DELIVERY_ORDER_IDLE_REJECTION_TYPE_DTO_LONG_DISTANCE_TO_PICKUP_LOCATION ->
                OrderResult.Rejected.RejectionType.LONG_DISTANCE_TO_PICKUP_LOCATION

            RejectionType2.UNRECOGNIZED ->
                OrderResult.Rejected.RejectionType.UNSPECIFIED
        }
    }

    private fun ActionLink.toState(): OrderResult.Started.StartedState {
        // ACTION_LINK_UNSPECIFIED and UNRECOGNIZED both become UNSPECIFIED, so only the free and
        // paid states survive as distinct values.
        return when (this) {
            ActionLink.ACTION_LINK_UNSPECIFIED,
            ActionLink.UNRECOGNIZED ->
                OrderResult.Started.StartedState.UNSPECIFIED

            ActionLink.DELIVERY_ORDER_IDLE_STATE_DTO_FREE ->
                OrderResult.Started.StartedState.FREE

            ActionLink.DELIVERY_ORDER_IDLE_STATE_DTO_PAID ->
                OrderResult.Started.StartedState.PAID
        }
    }

    // Symbol of the currency with the given code, or an empty string when the code is unknown.
    private fun currencyOf(currencyCode: String): String {
        // Scans the currency list linearly on every completion. If two entries share a code, the
        // first one wins.
        return countryCitiesSection
            .currencies
            .firstOrNull { currency -> currency.label.code == currencyCode }
            ?.label
            ?.symbol
            .orEmpty()
    }
}
