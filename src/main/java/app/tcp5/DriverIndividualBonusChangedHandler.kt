/*
 * Turns a bonus-change packet into a list of ProgramState values and publishes it on
 * bonusChangedEvents, where the newest list is replayed to collectors that subscribe later. handle
 * parses the protobuf body, sends a delivery confirmation when the packet asks for one, maps the
 * optional bonus with mapIndividualBonus, emits the list and then logs the packet text.
 */
package app.tcp5

import app.commission.ProgramState
import app.logging2.Logger2
import app.tcp.core.Packet
import unnamed.BonusInfo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DriverIndividualBonusChangedHandler : PacketHandler {
    /**
     * With DROP_OLDEST, a new list replaces the buffered one while a collector has not yet taken
     * it; with no collectors, the replay slot always takes the newest.
     */
    private val events = MutableSharedFlow<List<ProgramState>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val bonusChangedEvents = events.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (id: String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val driverIndividualBonusChangedDto = BonusInfo.parseFrom(packet.protoBytes)
        Logger2.logVerbose(
                "TCP_Received: DriverIndividualBonusChangedDto [70] is parsed \n" +
                    driverIndividualBonusChangedDto
            )
        if (driverIndividualBonusChangedDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(driverIndividualBonusChangedDto.uid)
        }
        // The list holds at most one element and stays empty when the packet has no bonus. An
        // empty list is still emitted and replaces the replayed one.
        val bonuses = mutableListOf<ProgramState>()
        if (driverIndividualBonusChangedDto.hasBonus()) {
            bonuses.add(mapIndividualBonus(driverIndividualBonusChangedDto.bonus))
        }
        // tryEmit does not fail here, because with DROP_OLDEST the flow drops the older value
        // instead of suspending.
        events.tryEmit(bonuses)
        logPacket(driverIndividualBonusChangedDto.toString())
    }
}
