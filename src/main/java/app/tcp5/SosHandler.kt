/*
 * Turns an SOS event packet into a SosInfo holding the driver's name, phone, location, time and
 * vehicle details. It publishes the SosInfo on a flow that replays the latest alert, acknowledging
 * the packet first when requested.
 */
package app.tcp5

import app.logging2.Logger2
import app.numeric.secondsToMillis
import app.sos2.SosInfo
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.DriverEvent

class SosHandler : PacketHandler {

    private val sosAlerts = MutableSharedFlow<SosInfo>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    fun getSosAlerts() = sosAlerts.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (text: String) -> Unit
    ) {
        val sosDto = DriverEvent.parseFrom(packet.protoBytes)
        Logger2.verbose("TCP_Received: SosDto [87] is parsed: \n$sosDto")

        if (sosDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(sosDto.uid)
        }

        // Unset location or vehicle sub-messages read as protobuf default instances, so the alert
        // is still emitted, with default coordinates and empty vehicle strings. occurredAt goes
        // through secondsToMillis.
        sosAlerts.tryEmit(
            SosInfo(
                name = sosDto.name,
                phone = sosDto.phone,
                latitude = sosDto.location.latitude.toDouble(),
                longitude = sosDto.location.longitude.toDouble(),
                occurredAt = sosDto.occurredAt.secondsToMillis(),
                vehicleMake = sosDto.vehicle.make,
                vehicleModel = sosDto.vehicle.model,
                vehicleColor = sosDto.vehicle.color,
                licensePlate = sosDto.vehicle.licensePlate
            )
        )

        logPacket(sosDto.toString())
    }
}
