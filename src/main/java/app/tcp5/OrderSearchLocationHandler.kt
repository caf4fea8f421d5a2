/*
 * Publishes the search coordinate from a search request packet on searchLocationEvents, or null
 * when the coordinate fails the zero check. handle confirms delivery when asked, before emitting.
 * The flow's element type is nullable, so a null replaces the previous coordinate in the replay
 * slot and late collectors receive that null.
 */
package app.tcp5

import app.logging2.Logger2
import app.numeric.isZeroFloat
import app.tcp.core.Packet
import unnamed.GeoPoint
import unnamed.SearchRequest
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersCoordinate

class OrderSearchLocationHandler : PacketHandler {
    private val events = MutableSharedFlow<ChainOfOrdersCoordinate?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val searchLocationEvents = events.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val orderSearchLocationDto = SearchRequest.parseFrom(packet.protoBytes)
        Logger2.logVerbose("orderSearchLocationDto is parsed: \n" + orderSearchLocationDto)
        if (orderSearchLocationDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(orderSearchLocationDto.uid)
        }
        // searchCoordinate is read without a presence check. An unset protobuf message field
        // returns the default instance, whose latitude and longitude are both 0.
        events.tryEmit(orderSearchLocationDto.searchCoordinate.mapSearchCoordinate())
        logPacket(orderSearchLocationDto.toString())
    }

    // A coordinate with a zero component is treated as absent
    private fun GeoPoint.mapSearchCoordinate(): ChainOfOrdersCoordinate? =
        if (!latitude.isZeroFloat() && !longitude.isZeroFloat()) {
            // Both components must be non-zero, so a point with latitude 0 and longitude 30 is
            // still emitted as null.
            ChainOfOrdersCoordinate(latitude, longitude)
        } else {
            null
        }
}
