/*
 * Decodes a nonce request packet, confirms its delivery by uid when the packet asks for it, and
 * publishes only the nonce string on the nonces flow.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import app.util.createEventFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.NonceRequest

class AuthStartHandler : PacketHandler {

    private val _nonces: MutableSharedFlow<String> = createEventFlow()
    val nonces: SharedFlow<String>
        get() = _nonces.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val dto = NonceRequest.parseFrom(packet.protoBytes)
        Logger2.verbose(
            "TCP_Received: AuthStartMessageDto [3] is parsed: \n$dto"
        )
        if (dto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(dto.uid)
        }
        // The result of tryEmit is ignored, so whether a nonce can be lost depends on the buffer
        // that createEventFlow sets up.
        _nonces.tryEmit(dto.nonce)
        logPacket(dto.toString())
    }
}
