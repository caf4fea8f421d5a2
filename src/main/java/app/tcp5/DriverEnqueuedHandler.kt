/*
 * Turns an enqueued-in-sector packet into a DriverQueueState and publishes the latest one on
 * enqueuedEntries, confirming delivery first when the packet requests it.
 */
package app.tcp5

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.logging2.Logger2
import driver.queue.DriverQueueState
import driver.queue.QueueMembershipState
import app.tcp.core.Packet
import unnamed.SectorQueueStatus

class DriverEnqueuedHandler : PacketHandler {
    private val _enqueuedEntries = MutableSharedFlow<DriverQueueState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val enqueuedEntries = _enqueuedEntries.asSharedFlow()

    override fun handle(packet: Packet, sendDeliveryConfirmation: (String) -> Unit, logPacket: (String) -> Unit) {
        val sectorQueueStatus = SectorQueueStatus.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: DriverEnqueuedInSectorEventDto [92] is parsed: \n$sectorQueueStatus")
        sectorQueueStatus.apply {
            if (requireDeliveryConfirmation) sendDeliveryConfirmation(uid)
            // The state is always IN_QUEUE whatever the packet holds; position and queue size come
            // straight from the packet, unlike in DriverDequeuedHandler, which leaves them null.
            val queueEntry = DriverQueueState(
                queueState = QueueMembershipState.IN_QUEUE,
                sectorId = sectorId,
                driverPosition = position,
                queueSize = queueSize
            )
            Logger2.logVerbose("DriverQueueLog: \n$queueEntry")
            // With replay 1 and DROP_OLDEST this never suspends, and a new collector receives only
            // the newest entry.
            _enqueuedEntries.tryEmit(queueEntry)
            logPacket("$sectorQueueStatus")
        }
    }
}
