/*
 * Parses a DriverQueueInfo protobuf from a TCP packet, acknowledges it by uid when asked, and
 * publishes the driver's sector queue state as a DriverQueueState on a shared flow. Only the
 * status is converted; sector id, position and queue size are copied as they come. The flow
 * replays the latest state and drops the oldest on overflow, so emission never blocks.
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
import unnamed.DriverQueueInfo
import unnamed.DriverQueueStatus

class SectorQueueDriverStateHandler : PacketHandler{

    private val events = MutableSharedFlow<DriverQueueState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun getEvents(): SharedFlow<DriverQueueState> = events.asSharedFlow()

    /**
     * Only two wire statuses keep their own meaning: READY_FOR_ENQUEUE becomes
     * READY_FOR_RE_ENQUEUE and IN_QUEUE becomes IN_QUEUE. NOT_IN_QUEUE,
     * EXECUTING_ORDER_FROM_QUEUE, UNSPECIFIED and UNRECOGNIZED all become NOT_IN_QUEUE, so a
     * driver running a queued order looks the same as one outside the queue.
     */
    private fun toQueueState(driverQueueStatus: DriverQueueStatus): QueueMembershipState {
        return when(driverQueueStatus) {
            DriverQueueStatus.DRIVER_QUEUE_STATUS_DTO_READY_FOR_ENQUEUE -> QueueMembershipState.READY_FOR_RE_ENQUEUE
            DriverQueueStatus.DRIVER_QUEUE_STATUS_DTO_IN_QUEUE -> QueueMembershipState.IN_QUEUE
            DriverQueueStatus.DRIVER_QUEUE_STATUS_DTO_NOT_IN_QUEUE,
            DriverQueueStatus.DRIVER_QUEUE_STATUS_DTO_EXECUTING_ORDER_FROM_QUEUE,
            DriverQueueStatus.DRIVER_QUEUE_STATUS_DTO_UNSPECIFIED,
            DriverQueueStatus.UNRECOGNIZED -> QueueMembershipState.NOT_IN_QUEUE
        }
    }

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        // parseFrom throws on malformed bytes, and then nothing below runs.
        val sectorQueueDriverStateDto = DriverQueueInfo.parseFrom(packet.protoBytes)

        Logger2.instance.logVerbose("TCP_Received: SectorQueueDriverStateDto [99] is parsed: \n$sectorQueueDriverStateDto")

        // The acknowledgement is sent before the state is built and emitted.
        if( sectorQueueDriverStateDto.isRequireDeliveryConfirmation ){
            sendDeliveryConfirmation( sectorQueueDriverStateDto.uid )
        }

        val state=toQueueState(sectorQueueDriverStateDto.driverQueueStatus)
        val sectorId = sectorQueueDriverStateDto.sectorId
        val position= sectorQueueDriverStateDto.position
        val queueSize= sectorQueueDriverStateDto.queueSize

        Logger2.instance.logVerbose("DriverQueueLog: \n$state ")

        // The Boolean from tryEmit is ignored; with DROP_OLDEST it is always true.
        events.tryEmit( DriverQueueState(
            queueState = state,
            sectorId = sectorId,
            driverPosition = position,
            queueSize=queueSize,
        ) )

        logPacket( sectorQueueDriverStateDto.toString() )

    }
}
