/*
 * Parses an error packet, confirms delivery when requested, and turns three known numeric error
 * codes into ErrorCode events on errors; the packet is logged whatever its code.
 */
package app.tcp5

import app.domain.ErrorCode
import app.logging2.Logger2
import app.tcp.core.Packet
import app.util.createEventFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.ErrorMessage

class ErrorMessageHandler : PacketHandler {
    private val _errors = createEventFlow<ErrorCode>()
    val errors = _errors.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit,
    ) {
        val errorMessage = ErrorMessage.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: ErrorMessageDto [2] is parsed: $errorMessage")
        if (errorMessage.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(errorMessage.uid)
        }
        // Matches the raw int against each ErrorCode's value; any other code is confirmed and
        // logged but not emitted.
        when (errorMessage.errorCode) {
            ErrorCode.DRIVER_INACTIVE.value -> {
                _errors.tryEmit(ErrorCode.DRIVER_INACTIVE)
            }
            ErrorCode.DEVICE_CONNECTED_ON_OTHER_GATEWAY.value -> {
                _errors.tryEmit(ErrorCode.DEVICE_CONNECTED_ON_OTHER_GATEWAY)
            }
            ErrorCode.INVALID_DATA_SIGNATURE.value -> {
                _errors.tryEmit(ErrorCode.INVALID_DATA_SIGNATURE)
            }
            else -> {}
        }
        logPacket(errorMessage.toString())
    }
}
