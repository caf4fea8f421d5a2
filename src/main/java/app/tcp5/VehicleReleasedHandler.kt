/*
 * Converts a vehicle-released packet into the app's ReleasedVehicle model and publishes it on
 * events. handle decodes the VehicleRelease, confirms delivery when the packet asks for it, takes
 * its nested CourierVehicle and copies four of its fields through toReleasedVehicle.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ua.com.evrivel.uklondriver.base.model.vehicle.ReleasedVehicle
import unnamed.CourierVehicle
import unnamed.VehicleRelease

class VehicleReleasedHandler : PacketHandler {

    /**
     * One cached value with DROP_OLDEST, so tryEmit always succeeds and only the latest release
     * reaches a subscriber that joins later.
     */
    private val _events = MutableSharedFlow<ReleasedVehicle>(
        replay = 1,                 // cache the last released vehicle for new subscribers
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )


    /**
     * Copies the id, license plate, make and model field by field; any other CourierVehicle fields
     * are left out.
     */
    private fun toReleasedVehicle(driverVehicleReleasedDto: CourierVehicle): ReleasedVehicle {

        return ReleasedVehicle(
            id = driverVehicleReleasedDto.id,
            licensePlate = driverVehicleReleasedDto.licensePlate,
            make = driverVehicleReleasedDto.make,
            model = driverVehicleReleasedDto.model
        )
    }

    val events: SharedFlow<ReleasedVehicle>
        get() = _events.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val dto = VehicleRelease.parseFrom(packet.protoBytes)
        Logger2.verbose(
            "TCP_Received: DriverVehicleReleasedDto [86] is parsed: \n$dto"
        )
        if (dto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(dto.uid)
        }
        // If the nested message is unset, protobuf returns its default instance rather than null,
        // so a ReleasedVehicle is still built and emitted.
        val courierVehicle = dto.releasedVehicle
        val releasedVehicle = toReleasedVehicle(courierVehicle)
        _events.tryEmit(releasedVehicle)
        logPacket(dto.toString())
    }
}
