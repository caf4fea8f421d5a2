/*
 * Decodes an OrderStatusReminderDto packet and passes it unchanged to orderStatusFlow, after
 * delivery confirmation when the message asks for it. The flow replays one item, so a new
 * subscriber immediately receives the last reminder, however long ago it arrived.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.OrderStatusReminderDto

/**
 * Обработчик TCP [OrderStatusChangedReminderDto] (код 65).
 *
 * ## Принцип работы
 * - Парсит [OrderStatusReminderDto]
 * - Логирует полученные данные
 * - Требует подтверждения доставки если [OrderStatusReminderDto.requireDeliveryConfirmation] = true
 * - Эмитит событие [orderStatusFlow]
 */
class OrderStatusReminderHandler : PacketHandler {
    private val orderStatusChannel = MutableSharedFlow<OrderStatusReminderDto>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val orderStatusFlow: SharedFlow<OrderStatusReminderDto>
        get() = orderStatusChannel
            .asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val dto = OrderStatusReminderDto.parseFrom(packet.protoBytes)

        Logger2.instance.logVerbose("TCP_Received: OrderStatusChangedReminderDto [65] is parsed: \n$dto")

        if (dto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(dto.uid)
        }

        // Reminders for different orders share the single replay slot, so each new reminder
        // replaces the last one, whatever order it concerns.
        orderStatusChannel.tryEmit(dto)

        logPacket(dto.toString())
    }
}
