/*
 * Turns a dequeue packet from the TCP stream into two app-level values and publishes them on
 * separate shared flows. handle parses the protobuf bytes and confirms delivery when the packet
 * asks for it. It then builds a DriverQueueState from the reported queue status and a DEQUEUE-type
 * DriverQueueInfo from the reported reason, and emits both. Each flow replays only its latest
 * value to new collectors, and because overflow drops the oldest value, emitting never suspends.
 */
package app.tcp5

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.logging2.Logger2
import driver.queue.DriverQueueInfo
import driver.queue.DriverQueueState
import driver.queue.QueueEventReason
import driver.queue.QueueInfoType
import driver.queue.QueueMembershipState
import app.tcp.core.Packet
import unnamed.DequeueReason
import unnamed.DriverQueueRequest
import unnamed.DriverQueueStatus

class DriverDequeuedHandler : PacketHandler {
    /**
     * Backing flow for queueEntries; only handle writes to it, and outside code sees only the
     * read-only view.
     */
    private val _queueEntries = MutableSharedFlow<DriverQueueState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val queueEntries = _queueEntries.asSharedFlow()

    private val _dequeueEvents = MutableSharedFlow<DriverQueueInfo>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val dequeueEvents = _dequeueEvents.asSharedFlow()

    /**
     * Any reason not listed, including unrecognized wire values, becomes UNKNOWN, so a new server
     * reason still produces an event.
     */
    private fun mapDequeueReason(dequeueReason: DequeueReason): QueueEventReason =
        when (dequeueReason) {
            DequeueReason.DEQUEUE_REASON_DTO_DRIVER_REQUEST -> QueueEventReason.DRIVER_REQUEST
            DequeueReason.DEQUEUE_REASON_DTO_DRIVER_OUT_OF_SECTOR -> QueueEventReason.DRIVER_OUT_OF_SECTOR
            DequeueReason.DEQUEUE_REASON_DTO_ORDER_OFFER_REJECTED -> QueueEventReason.ORDER_OFFER_REJECTED
            DequeueReason.DEQUEUE_REASON_DTO_ORDER_ACCEPTED -> QueueEventReason.ORDER_ACCEPTED
            DequeueReason.DEQUEUE_REASON_DTO_ORDER_FROM_QUEUE_SUGGESTED -> QueueEventReason.ORDER_FROM_QUEUE_SUGGESTED
            DequeueReason.DEQUEUE_REASON_DTO_OFFER_DISABLED -> QueueEventReason.OFFER_DISABLED
            DequeueReason.DEQUEUE_REASON_DTO_SECTOR_QUEUE_DISABLED -> QueueEventReason.SECTOR_QUEUE_DISABLED
            DequeueReason.DEQUEUE_REASON_DTO_DEVICE_STATUS_OFFLINE -> QueueEventReason.DEVICE_STATUS_OFFLINE
            DequeueReason.DEQUEUE_REASON_DTO_INVALID_OPERATION_MODE -> QueueEventReason.INVALID_OPERATION_MODE
            else -> QueueEventReason.UNKNOWN
        }

    /**
     * There is no else branch, so every DriverQueueStatus constant must be listed and a new
     * constant stops compilation until it is mapped; three statuses, including executing an order
     * from the queue, collapse to NOT_IN_QUEUE.
     */
    private fun mapQueueStatus(driverQueueStatus: DriverQueueStatus): QueueMembershipState =
        when (driverQueueStatus) {
            DriverQueueStatus.DRIVER_QUEUE_STATUS_DTO_READY_FOR_ENQUEUE -> QueueMembershipState.READY_FOR_RE_ENQUEUE
            DriverQueueStatus.DRIVER_QUEUE_STATUS_DTO_IN_QUEUE -> QueueMembershipState.IN_QUEUE
            DriverQueueStatus.DRIVER_QUEUE_STATUS_DTO_NOT_IN_QUEUE -> QueueMembershipState.NOT_IN_QUEUE
            DriverQueueStatus.DRIVER_QUEUE_STATUS_DTO_EXECUTING_ORDER_FROM_QUEUE -> QueueMembershipState.NOT_IN_QUEUE
            DriverQueueStatus.DRIVER_QUEUE_STATUS_DTO_UNSPECIFIED -> QueueMembershipState.NOT_IN_QUEUE
            DriverQueueStatus.UNRECOGNIZED -> QueueMembershipState.NOT_IN_QUEUE
        }

    override fun handle(packet: Packet, sendDeliveryConfirmation: (String) -> Unit, logPacket: (String) -> Unit) {
        // parseFrom throws on malformed bytes, which leaves handle before any confirmation or
        // emission.
        val driverQueueRequest = DriverQueueRequest.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: DriverDequeuedFromSectorEventDto [95] is parsed: \n$driverQueueRequest")
        driverQueueRequest.apply {
            // Confirmation, keyed by the packet's uid, goes out before either value is published.
            if (requireDeliveryConfirmation) sendDeliveryConfirmation(uid)
            // Only the mapped membership state and the sector are filled in; position and queue
            // size stay null.
            val queueEntry = DriverQueueState(
                queueState = mapQueueStatus(driverQueueStatus),
                sectorId = sectorId,
                driverPosition = null,
                queueSize = null
            )
            val dequeueEvent = DriverQueueInfo(
                infoType = QueueInfoType.DEQUEUE,
                sectorId = sectorId,
                rejectionType = null,
                dequeueReason = mapDequeueReason(dequeueReason)
            )
            Logger2.logVerbose("DriverQueueLog: \n${queueEntry.queueState} \n${dequeueEvent.dequeueReason}")
            // Queue state is emitted before the dequeue event; the two flows are independent, so a
            // collector of one never receives the other.
            _queueEntries.tryEmit(queueEntry)
            _dequeueEvents.tryEmit(dequeueEvent)
            logPacket("$driverQueueRequest")
        }
    }
}
