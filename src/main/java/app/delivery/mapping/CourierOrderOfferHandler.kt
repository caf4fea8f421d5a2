/*
 * Decodes a ride order offer, confirms receipt by uid when the offer asks for it, and publishes it
 * on getOfferOrders for collectors.
 */
package app.delivery.mapping

import app.logging2.Logger2
import app.tcp.core.Packet
import app.tcp5.PacketHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.RideOrder

class CourierOrderOfferHandler: PacketHandler {

  /**
   * Replay 1 keeps the newest offer for late subscribers, and DROP_OLDEST makes tryEmit
   * non-suspending, so an unseen offer is replaced when another arrives.
   */
  private val offerOrders = MutableSharedFlow<RideOrder>(
      replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  val getOfferOrders: SharedFlow<RideOrder> get() = offerOrders.asSharedFlow()

  override fun handle(
      packet: Packet,
      sendDeliveryConfirmation: (String) -> Unit,
      logPacket: (String) -> Unit
  ) {
    val offerOrder = RideOrder.parseFrom(packet.protoBytes)

    Logger2.instance.logVerbose("TCP_Received: CourierOrderOfferDto [76] is parsed:\n$offerOrder")

    if (offerOrder.requireDeliveryConfirmation) {
      sendDeliveryConfirmation(offerOrder.uid)
    }
    offerOrders.tryEmit(offerOrder)
    logPacket(offerOrder.toString())
  }
}
