/*
 * Decodes an OrderStatusUpdate packet, confirms delivery when asked, and reduces its status to a
 * two-value DriverState on statusFlow. The flow replays the latest state to new subscribers.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import unnamed.DriverStatusType
import unnamed.OrderStatusUpdate

/**
 * Обработчик базового статуса водителя [DriverStatusDto] (код 52).
 *
 * Статус DRIVER_STATUS_ADVANCED соответствует [DriverState.FREE],
 * любой другой — [DriverState.BUSY].
 */
class DriverStatusHandler : PacketHandler {
    private val statusChannel = MutableSharedFlow<DriverState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val statusFlow: SharedFlow<DriverState>
        get() = statusChannel
            .asSharedFlow()

    override fun handle(packet: Packet, sendDeliveryConfirmation: (String) -> Unit, logPacket: (String) -> Unit) {
        val dto = OrderStatusUpdate.parseFrom(packet.protoBytes)

        Logger2.instance.logVerbose("TCP_Received: DriverStatusDto [52] is parsed:\n$dto")

        if (dto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(dto.uid)
        }

        // Only DRIVER_STATUS_ADVANCED gives FREE. Every other status, whatever its value, falls
        // into else and gives BUSY, so this when needs no new branch when other status values
        // appear.
        val state = when (dto.status) {
            DriverStatusType.DRIVER_STATUS_ADVANCED -> DriverState.FREE
            else -> DriverState.BUSY
        }

        // A shared flow does not drop repeated values, so two packets with the same status emit
        // the same state twice.
        statusChannel.tryEmit(state)

        logPacket(dto.toString())
    }
}
