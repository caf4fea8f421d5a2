/*
 * Decodes a SectorQueueInfo packet into a DriverQueueState. Its membership is always
 * READY_FOR_ENQUEUE, and it carries the sector id, position and queue size from the message. The
 * state goes to a replay-one flow, so a subscriber that starts later still gets the latest ready
 * state. Delivery is confirmed before the state is built.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import driver.queue.DriverQueueState
import driver.queue.QueueMembershipState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.SectorQueueInfo

/**
 * обработчик [DriverReadyForEnqueueInSectorEventDto] [90]
 */
class DriverReadyForEnqueueHandler : PacketHandler {
    private val readyForEnqueueChannel = MutableSharedFlow<DriverQueueState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val readyForEnqueueFlow: SharedFlow<DriverQueueState>
        get() = readyForEnqueueChannel.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val dto = SectorQueueInfo.parseFrom(packet.protoBytes)

        Logger2.instance.logVerbose("TCP_Received: DriverReadyForEnqueueInSectorEventDto [90] is parsed: \n$dto")

        if (dto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation.invoke(dto.uid)
        }

        // The membership state is fixed here, not read from the packet. PositionInQueueHandler
        // builds the same type with IN_QUEUE, so a consumer merging both flows tells them apart by
        // this field.
        val currentState = DriverQueueState(
            queueState = QueueMembershipState.READY_FOR_ENQUEUE,
            sectorId = dto.sectorId,
            driverPosition = dto.position,
            queueSize = dto.queueSize,
        )

        Logger2.instance.logVerbose("DriverQueueLog: \n$currentState")
        readyForEnqueueChannel.tryEmit(currentState)

        logPacket(dto.toString())
    }
}
