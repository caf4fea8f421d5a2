/*
 * Decodes a deferred-order confirmation reminder packet, confirms delivery when asked, and
 * publishes a DeferredOrderConfirmationReminder on reminders. handle runs in a fixed order: parse,
 * optional confirmation, emit, then logPacket.
 */
package app.tcp5

import app.logging2.Logger2
import app.numeric.secondsToMillis
import app.tcp.core.Packet
import app.util.createReplayFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import order.mapper.DeferredOrderConfirmationReminder
import unnamed.PickupOrderRequest

class DeferredOrderConfirmationReminderHandler : PacketHandler {

    private val _reminders = createReplayFlow<DeferredOrderConfirmationReminder>()
    val reminders: SharedFlow<DeferredOrderConfirmationReminder>
        get() = _reminders.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (messageUid: String) -> Unit,
        logPacket: (text: String) -> Unit
    ) {
        val reminder = PickupOrderRequest.parseFrom(packet.protoBytes)
        Logger2.instance.logVerbose("TCP_Received: DeferredOrderConfirmationReminderDto [117] is parsed:\n$reminder")

        // The confirmation goes out before the reminder is emitted.
        if (reminder.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(reminder.uid)
        }

        // pickupTime is passed through secondsToMillis, while orderId and pickupAddress are copied
        // unchanged. tryEmit returns at once instead of suspending.
        _reminders.tryEmit(DeferredOrderConfirmationReminder(
            orderId = reminder.orderId,
            pickupAddress = reminder.pickupAddress,
            pickupTime = reminder.pickupTime.secondsToMillis(),
        ))
        logPacket(reminder.toString())
    }
}
