/*
 * Decodes a DeliveryConfirmation packet, confirms delivery when the message asks, and signals
 * authConfirmationFlow with Unit. The parsed message itself is only logged, so subscribers learn
 * that a confirmation arrived but not its contents.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import app.util.createEventFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.DeliveryConfirmation

/**
 * Обработчик подтверждения авторизации TCP-соединения ([AuthConfirmationMessageDto], код 5).
 *
 * Эмитит событие при каждом подтверждении авторизации.
 */
class AuthConfirmationHandler : PacketHandler {
    private val authConfirmationChannel = createEventFlow<Unit>()

    /**
     * Эмитит пустое значение при каждом подтверждении авторизации.
     */
    val authConfirmationFlow: SharedFlow<Unit>
        get() = authConfirmationChannel.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val dto = DeliveryConfirmation.parseFrom(packet.protoBytes)

        Logger2.instance.logVerbose("TCP_Received: AuthConfirmationMessageDto [5] is parsed: $dto")

        if (dto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(dto.uid)
        }

        // The result of tryEmit is not checked, so a value the event flow cannot take is dropped
        // without any error.
        authConfirmationChannel.tryEmit(Unit)

        logPacket(dto.toString())
    }
}
