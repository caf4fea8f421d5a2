/*
 * Decodes a bonus-program packet, acknowledges it when the message asks for it, and publishes one
 * combined list of program states. The list joins four mapped groups in a fixed order: guarantee
 * bonuses, individual bonuses, active programs, then planned programs.
 */
package app.tcp5

import app.commission.ProgramState
import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.DeliveryPrograms

class BonusProgramHandler : PacketHandler {

    /**
     * Not nullable, unlike the other flows; DROP_OLDEST keeps the newest list while a collector still
     * holds the previous one.
     */
    private val bonusPrograms = MutableSharedFlow<List<ProgramState>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * With replay of one, a new collector at once receives the last list emitted.
     */
    fun getBonusPrograms() = bonusPrograms.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (text: String) -> Unit
    ) {
        // If parsing throws, the exception leaves handle before any acknowledgement, emission or
        // packet log happens.
        val bonusProgramsDto = DeliveryPrograms.parseFrom(packet.protoBytes)
        Logger2.verbose("TCP_Received: DriverBonusAndValtaVanDto [75] is parsed \n$bonusProgramsDto")

        if (bonusProgramsDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(bonusProgramsDto.uid)
        }

        bonusPrograms.tryEmit(
            mapGuaranteeBonuses(bonusProgramsDto.guaranteeBonuses) +
            mapIndividualBonuses(bonusProgramsDto.individualBonuses) +
            mapActiveOrders(bonusProgramsDto.activePrograms) +
            mapPlannedOrders(bonusProgramsDto.plannedPrograms)
        )

        logPacket(bonusProgramsDto.toString())
    }
}
