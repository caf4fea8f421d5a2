package app.tcp5

import app.commission.ProgramState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.logging2.Logger2
import app.tcp.core.Packet
import unnamed.BonusRequest

class DriverGuaranteeBonusHandler : PacketHandler {
    /**
     * DROP_OLDEST means that while a collector still holds the buffered list, a newer list
     * replaces it. When there are no collectors, the replay value is always replaced.
     */
    private val _bonuses = MutableSharedFlow<List<ProgramState>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val bonuses = _bonuses.asSharedFlow()

    override fun handle(packet: Packet, sendDeliveryConfirmation: (String) -> Unit, logPacket: (String) -> Unit) {
        val bonusRequest = BonusRequest.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: DriverGuaranteeBonusChangedDto [74] is parsed \n$bonusRequest")
        bonusRequest.apply {
            if (requireDeliveryConfirmation) sendDeliveryConfirmation(uid)
            // An empty list is still emitted when there is no bonus, replacing any earlier bonus
            // for collectors.
            val bonuses: MutableList<ProgramState> = mutableListOf()
            if (hasBonus()) {
                bonus.let { bonuses.add(mapGuaranteeBonus(it)) }
            }
            _bonuses.tryEmit(bonuses)
            logPacket("$bonusRequest")
        }
    }
}
