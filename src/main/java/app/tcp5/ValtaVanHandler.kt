/*
 * Parses a program-schedule packet, maps active and planned programs to ProgramState lists and
 * publishes them joined as one list on a replaying shared flow. handle confirms delivery first
 * when the packet asks for it, and logs the packet after emitting.
 */
package app.tcp5

import app.commission.ProgramState
import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.ProgramSchedule

class ValtaVanHandler : PacketHandler {
    /**
     * DROP_OLDEST drops the old list, not the new one, when a
     * subscriber has not yet taken the previous one.
     */
    private val updates = MutableSharedFlow<List<ProgramState>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    fun getUpdates(): SharedFlow<List<ProgramState>> = updates.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (uid: String) -> Unit,
        logPacket: (packetContent: String) -> Unit,
    ) {
        val schedule = ProgramSchedule.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: DriverValtaVanChangedDto [73] is parsed \n${schedule}")
        if (schedule.requireDeliveryConfirmation) sendDeliveryConfirmation(schedule.uid)
        // Active entries come first, then planned ones: 2 active and 1 planned give a list of 3.
        // With both empty, an empty list is still emitted and replaces the replayed value.
        mapActiveOrders(schedule.activeProgramsList)
            .plus(mapPlannedOrders(schedule.plannedProgramsList))
            .let {
                updates.tryEmit(it)
            }
        logPacket(schedule.toString())
    }
}
