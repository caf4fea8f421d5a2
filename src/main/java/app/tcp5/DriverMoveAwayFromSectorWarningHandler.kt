/*
 * Converts a sector move-away warning packet into a DriverQueueInfo of type MOVE_AWAY_WARNING and
 * publishes it on moveAwayEvents. The delivery confirmation goes out before the event is emitted
 * and the packet logged. If parseFrom throws, none of the three steps happens.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import unnamed.SectorInfo
import driver.queue.DriverQueueInfo
import driver.queue.QueueInfoType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DriverMoveAwayFromSectorWarningHandler : PacketHandler {
    /**
     * Keeps only the latest warning, and a collector that subscribes later receives it at once
     * through replay.
     */
    private val events = MutableSharedFlow<DriverQueueInfo>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val moveAwayEvents = events.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val moveAwayEvenDto = SectorInfo.parseFrom(packet.protoBytes)
        val s = "TCP_Received: DriverMoveAwayFromSectorWarningEventDto [94] is parsed: \n" +
            moveAwayEvenDto
        Logger2.logVerbose(s)
        if (moveAwayEvenDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(moveAwayEvenDto.uid)
        }
        // Only the sector id comes from the packet. rejectionType and dequeueReason stay null for
        // this info type.
        val driverMoveAwayFromSectorWarningEvent = DriverQueueInfo(
            infoType = QueueInfoType.MOVE_AWAY_WARNING,
            sectorId = moveAwayEvenDto.sectorId,
            rejectionType = null,
            dequeueReason = null
        )
        Logger2.logVerbose(
            "DriverQueueLog: \n" + driverMoveAwayFromSectorWarningEvent
        )
        events.tryEmit(driverMoveAwayFromSectorWarningEvent)
        logPacket(moveAwayEvenDto.toString())
    }
}
