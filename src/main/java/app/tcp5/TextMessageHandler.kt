/*
 * Parses a text-message packet and republishes the notification on a replaying shared flow, except
 * for SOS-type messages, which are confirmed and logged only.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.PushNotification
import unnamed.TextMessageType

class TextMessageHandler : PacketHandler {
    private val updates = MutableSharedFlow<PushNotification>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    fun getUpdates(): SharedFlow<PushNotification> = updates.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (uid: String) -> Unit,
        logPacket: (packetContent: String) -> Unit,
    ) {
        val model = PushNotification.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: TextMessageToCarrierDto [89] is parsed:\n$model")
        if (model.requireDeliveryConfirmation) sendDeliveryConfirmation(model.uid)
        // Because SOS messages are never emitted, collectors never see them, and the replayed
        // value stays the previous non-SOS message.
        if (model.messageType != TextMessageType.TEXT_MESSAGE_TYPE_SOS) updates.tryEmit(model)
        logPacket(model.toString())
    }
}
