/*
 * Decodes a SectorQueueStatus2 packet and publishes to two flows. Every packet puts an IN_QUEUE
 * DriverQueueState on queueLogFlow. Only a position equal to 3 also puts a DRIVER_TURN_SOON
 * DriverQueueInfo on turnSoonFlow. Both flows replay one item with DROP_OLDEST, and delivery is
 * confirmed before either emission.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import driver.queue.DriverQueueInfo
import driver.queue.DriverQueueState
import driver.queue.QueueInfoType
import driver.queue.QueueMembershipState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.SectorQueueStatus2

class PositionInQueueHandler : PacketHandler {
    private val queueLogChannel = MutableSharedFlow<DriverQueueState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val queueLogFlow: SharedFlow<DriverQueueState>
        get() = queueLogChannel.asSharedFlow()

    private val turnSoonChannel = MutableSharedFlow<DriverQueueInfo>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val turnSoonFlow: SharedFlow<DriverQueueInfo>
        get() = turnSoonChannel.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val dto = SectorQueueStatus2.parseFrom(packet.protoBytes)
        Logger2.instance.logVerbose("TCP_Received: DriverPositionInSectorQueueChangedEventDto [96] is parsed: \n$dto")
        if (dto.requireDeliveryConfirmation) sendDeliveryConfirmation(dto.uid)

        val position = dto.position
        val sectorId = dto.sectorId
        val size = dto.queueSize

        // The same DriverQueueState type is used for READY_FOR_ENQUEUE, so queueState is what
        // tells the two apart downstream.
        val queueLog = DriverQueueState(
            queueState = QueueMembershipState.IN_QUEUE,
            sectorId = sectorId,
            driverPosition = position,
            queueSize = size
        )
        Logger2.instance.logVerbose("DriverQueueLog: \n$queueLog")
        queueLogChannel.tryEmit(queueLog)

        // Exact equality: moving 5, 4, 3, 2 emits turn-soon once, at 3. A jump from 4 straight to
        // 2 emits nothing, and a repeated packet at 3 emits again. Because the flow replays, a
        // later subscriber still gets that turn-soon after the position has moved on.
        if (position == 3) {
            // Only the type and sector id are filled in; the last two arguments are null.
            val driverQueueInfo = DriverQueueInfo(
                QueueInfoType.DRIVER_TURN_SOON,
                sectorId,
                null,
                null
            )
            turnSoonChannel.tryEmit(driverQueueInfo)
        }

        logPacket(dto.toString())
    }
}
