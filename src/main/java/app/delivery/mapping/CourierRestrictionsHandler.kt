/*
 * Parses incoming courier-restrictions packets and republishes each parsed value to collectors
 * through a shared flow. For every packet, handle parses the bytes, sends a confirmation with the
 * uid when the message asks for one, emits the value, then logs it.
 */
package app.delivery.mapping

import app.logging2.Logger2
import app.tcp.core.Packet
import app.tcp5.PacketHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.CourierRestrictions

class CourierRestrictionsHandler : PacketHandler {
    /**
     * With a replay of one, a new collector gets the latest restrictions at once; DROP_OLDEST lets
     * tryEmit always succeed without suspending, with a newer value replacing the older one.
     */
    private val restrictionsFlow = MutableSharedFlow<CourierRestrictions>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val restrictions = CourierRestrictions.parseFrom(packet.protoBytes)
        Logger2.instance.logVerbose("TCP_Received: CourierRestrictionsChangedDto [79] is parsed: \n$restrictions")

        if (restrictions.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(restrictions.uid)
        }

        restrictionsFlow.tryEmit(restrictions)
        logPacket(restrictions.toString())
    }

    fun getRestrictionsFlow(): SharedFlow<CourierRestrictions> = restrictionsFlow.asSharedFlow()
}
