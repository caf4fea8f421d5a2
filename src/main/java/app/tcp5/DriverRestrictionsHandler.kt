/*
 * Decodes a RestrictionsConfig packet and republishes the parsed message unchanged on
 * restrictionsFlow, after confirming delivery if the message asks for it. Replay of one with
 * DROP_OLDEST means tryEmit cannot fail, and each new config fully replaces the previous one for
 * new subscribers.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.RestrictionsConfig

/**
 * Обработчик ограничений водителя ([DriverRestrictionsChangedDto], код 53).
 *
 * Парсит [RestrictionsConfig] и эмитит его в [restrictionsFlow].
 */
class DriverRestrictionsHandler : PacketHandler {
    private val restrictionsChannel = MutableSharedFlow<RestrictionsConfig>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val restrictionsFlow: SharedFlow<RestrictionsConfig>
        get() = restrictionsChannel
            .asSharedFlow()

    override fun handle(packet: Packet, sendDeliveryConfirmation: (String) -> Unit, logPacket: (String) -> Unit) {
        val dto = RestrictionsConfig.parseFrom(packet.protoBytes)

        Logger2.instance.logVerbose("TCP_Received: DriverRestrictionsChangedDto [53] is parsed: \n$dto")

        if (dto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(dto.uid)
        }

        // The whole message is emitted, so subscribers receive the uid and the confirmation flag
        // along with the restrictions.
        restrictionsChannel.tryEmit(dto)

        logPacket(dto.toString())
    }
}
