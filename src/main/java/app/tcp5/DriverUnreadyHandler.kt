/*
 * Turns a driver-unready sector event into a DriverQueueState marked NOT_IN_QUEUE for the event's
 * sector and publishes it on events. Delivery is confirmed before the state is built, and the
 * packet is logged last.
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
import unnamed.SectorSelection

class DriverUnreadyHandler : PacketHandler {

    /**
     * Replay 1 keeps only the newest state, so a subscriber that joins after several events sees
     * only the last sector, and tryEmit never fails under DROP_OLDEST.
     */
    private val _events = MutableSharedFlow<DriverQueueState>(
        replay = 1,                 // cache the last queue state for new subscribers
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val events: SharedFlow<DriverQueueState>
        get() = _events.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val dto = SectorSelection.parseFrom(packet.protoBytes)
        Logger2.verbose(
            "TCP_Received: DriverUnreadyForEnqueueInSectorEventDto [91] is parsed: \n$dto"
        )
        if (dto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(dto.uid)
        }
        // The queue state is fixed to NOT_IN_QUEUE whatever the packet holds. Only the sector id
        // is taken from the packet, and the last two arguments are always null.
        val driverQueueState = DriverQueueState(
            queueState = QueueMembershipState.NOT_IN_QUEUE,
            sectorId = dto.sectorId,
            null,
            null
        )
        Logger2.verbose("DriverQueueLog: \n$driverQueueState")
        _events.tryEmit(driverQueueState)
        logPacket(dto.toString())
    }
}
