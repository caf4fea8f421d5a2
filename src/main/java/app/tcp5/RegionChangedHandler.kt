package app.tcp5

import app.driver.options.Region
import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.RegionRequest

class RegionChangedHandler : PacketHandler {
    /**
     * With replay 1 and DROP_OLDEST, an older region is dropped while a slow subscriber still holds
     * the buffer. Collectors may then miss intermediate regions, and late subscribers get the last
     * stored one.
     */
    private val _regions =
        MutableSharedFlow<Region>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val regions = _regions.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit,
    ) {
        val regionRequest = RegionRequest.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: RegionChangedDto [71] is parsed: \n$regionRequest")
        if (regionRequest.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(regionRequest.uid)
        }
        val region = regionRequest.region
        _regions.tryEmit(Region(
            version = region.version,
            regionId = region.regionId,
        ))
        logPacket(regionRequest.toString())
    }
}
