/*
 * Decodes a courier change packet into DriverRating2, confirms delivery by uid when requested,
 * then publishes the parsed message unchanged on getCourierChanges and hands its text to
 * logPacket.
 */
package app.delivery.mapping

import app.logging2.Logger2
import app.tcp.core.Packet
import app.tcp5.PacketHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.DriverRating2

class CourierChangedHandler : PacketHandler {
  /**
   * Holds one replayed value and drops the oldest on overflow, so tryEmit always succeeds and new
   * collectors receive the most recent courier state.
   */
  private val courierChanges = MutableSharedFlow<DriverRating2>(
      replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  val getCourierChanges: SharedFlow<DriverRating2> get() = courierChanges.asSharedFlow()

  override fun handle(
      packet: Packet,
      sendDeliveryConfirmation: (String) -> Unit,
      logPacket: (String) -> Unit
  ) {
    val courierDto = DriverRating2.parseFrom(packet.protoBytes);
    Logger2.instance.logVerbose("TCP_Received: CourierChangedDto [77] is parsed: \n$courierDto")
    if (courierDto.requireDeliveryConfirmation) {
      sendDeliveryConfirmation(courierDto.uid)
    }
    courierChanges.tryEmit(courierDto)
    logPacket(courierDto.toString())
  }
}
