/*
 * Turns an idle-completion packet into an OrderOutcome.Completed and publishes it on a replaying
 * shared flow. handle parses the packet and optionally confirms it. mapIdleStatus then hands the
 * model to buildIdleStatus, which gathers the reason, idle time and cost, order cost, payments and
 * decomposed price into one value. The mapped outcome is logged before it is emitted, and the raw
 * packet is logged last.
 */
package app.tcp5

import app.domain.OrderEndReason
import app.logging2.Logger2
import app.money.MoneyAmount
import app.numeric.toBigDecimalPercent
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import order.outcome.OrderOutcome
import order.outcome.OrderOutcome.Completed
import unnamed.OrderCompletionInfo
import unnamed.OrderIdleCompletionReason

class OrderIdleCompletedHandler : PacketHandler {
    private val updates = MutableSharedFlow<OrderOutcome>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    fun getUpdates(): SharedFlow<OrderOutcome> = updates.asSharedFlow()

    /**
     * Both money amounts pass through toBigDecimalPercent before being wrapped in MoneyAmount.
     */
    private fun buildIdleStatus(packet: OrderCompletionInfo): Completed {
        val completionReason = packet.mapCompletionReason()
        val idleCost = packet.idleCost.amount.toBigDecimalPercent()
        val idleTime = packet.idleTimeSeconds
        val orderCost = packet.orderCost.amount.toBigDecimalPercent()
        val riderPayments = mapRiderPayments(packet.payments.riderPaymentsList)
        // Payment type is resolved after riderPayments and orderCost are built because it takes
        // both as inputs, alongside the raw payment type.
        val paymentType = resolvePaymentType(packet.payments.paymentType, riderPayments, orderCost)
        val decomposedPrice = mapDecomposedPrice(packet.decomposedPrice)

        // The currency code is read from orderCost alone. isMultiplierApplied needs both the
        // dynamic-coefficient flag and a multiplier strictly above 1: 1.2 with the flag gives
        // true, while exactly 1.0, or 1.5 with the flag off, gives false.
        return Completed(
            orderId = packet.orderUid,
            completionReason = completionReason,
            idleTime = idleTime.toLong(),
            idleCost = MoneyAmount(idleCost),
            orderCost = MoneyAmount(orderCost),
            currencyCode = packet.orderCost.currency,
            payments = Completed.Payments(paymentType, riderPayments),
            decomposedPrice = decomposedPrice,
            paidIdleTimeSeconds = packet.paidIdleTimeSeconds,
            isMultiplierApplied = packet.isDynamicIdleCoefficientEnabled
                && packet.surgeMultiplier > 1f,
        )
    }

    /**
     * Six known reasons map to their OrderEndReason string. Any other value, including unset or
     * unrecognized ones, falls back to UNKNOWN.
     */
    private fun OrderCompletionInfo.mapCompletionReason(): String {
        return when (completionReason) {
            OrderIdleCompletionReason.ORDER_IDLE_COMPLETION_REASON_DTO_NOGPS -> OrderEndReason.NO_GPS.value
            OrderIdleCompletionReason.ORDER_IDLE_COMPLETION_REASON_DTO_DRIVER_IN_MOVE -> OrderEndReason.DRIVER_IN_MOVE.value
            OrderIdleCompletionReason.ORDER_IDLE_COMPLETION_REASON_DTO_ORDER_COMPLETED -> OrderEndReason.ORDER_COMPLETED.value
            OrderIdleCompletionReason.ORDER_IDLE_COMPLETION_REASON_DTO_ORDER_CANCELED -> OrderEndReason.ORDER_CANCELED.value
            OrderIdleCompletionReason.ORDER_IDLE_COMPLETION_REASON_DTO_BYDRIVER -> OrderEndReason.BY_DRIVER.value
            OrderIdleCompletionReason.ORDER_IDLE_COMPLETION_REASON_DTO_ORDER_STATUS_CHANGED_TO_RUNNING -> OrderEndReason.ORDER_STATUS_CHANGED_TO_RUNNING.value
            else -> OrderEndReason.UNKNOWN.value
        }
    }

    /**
     * Only calls buildIdleStatus on the receiver, widening the result to OrderOutcome.
     */
    private fun OrderCompletionInfo.mapIdleStatus(): OrderOutcome {
        return buildIdleStatus(packet = this)
    }

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (uid: String) -> Unit,
        logPacket: (packetContent: String) -> Unit,
    ) {
        val model = OrderCompletionInfo.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: OrderIdleCompletedDto [62] is parsed \n$model")
        // This message type exposes the confirmation flag as isRequireDeliveryConfirmation rather
        // than requireDeliveryConfirmation.
        if (model.isRequireDeliveryConfirmation) sendDeliveryConfirmation(model.uid)
        // apply returns the outcome unchanged, and the block logs it and then emits it.
        model.mapIdleStatus().apply {
            Logger2.logVerbose("TCP_Received_Mapped: IdleStatus: \n$this")
            updates.tryEmit(this)
        }
        logPacket(model.toString())
    }
}
