/*
 * Decodes a driver-profile packet into a DriverInfo and publishes it on a replaying shared flow.
 * handle parses the bytes, confirms delivery when the packet asks for it, builds and emits the
 * value, and only then passes the packet text to logPacket.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import app.whome.DriverInfo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.RiderProfile

class DriverChangedHandler : PacketHandler {
    /**
     * With replay 1 a new collector gets the latest DriverInfo at once, and DROP_OLDEST means
     * tryEmit never suspends or fails.
     */
    private val updates = MutableSharedFlow<DriverInfo>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    fun getUpdates(): SharedFlow<DriverInfo> = updates.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (uid: String) -> Unit,
        logPacket: (packetContent: String) -> Unit,
    ) {
        val model = RiderProfile.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: DriverChangedDto [50] is parsed: /n$model")
        if (model.requireDeliveryConfirmation) sendDeliveryConfirmation(model.uid)
        val rating = model.rating
        // hasFleetAccount guards both reads because an unset protobuf message reads as its default
        // instance, so without it signal and regionId would get default values instead of null.
        val signal = if (model.hasFleetAccount()) model.fleetAccount.signal else null
        val regionId = if (model.hasFleetAccount()) model.fleetAccount.regionId else null
        val karmaInfo = model.karmaValue
        // Arguments are positional, so their order must match DriverInfo's constructor.
        val driverInfo = DriverInfo(
            rating,
            signal,
            regionId,
            karmaInfo,
        )
        updates.tryEmit(driverInfo)
        logPacket(model.toString())
    }
}
