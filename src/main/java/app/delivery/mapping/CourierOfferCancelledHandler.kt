/*
 * Decodes an offer cancellation packet, confirms it when requested, and republishes the parsed
 * OrderCancellation3 through the read-only getOfferCancellations flow.
 */
package app.delivery.mapping

import app.logging2.Logger2
import app.tcp.core.Packet
import app.tcp5.PacketHandler
import app.util.createReplayFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.OrderCancellation3

class CourierOfferCancelledHandler: PacketHandler {

  private val offerCancellations = createReplayFlow<OrderCancellation3>()

  val getOfferCancellations: SharedFlow<OrderCancellation3> get() =
    offerCancellations.asSharedFlow()

  override fun handle(
      packet: Packet,
      sendDeliveryConfirmation: (String) -> Unit,
      logPacket: (String) -> Unit
  ) {
    val cancelledOrderOffer = OrderCancellation3.parseFrom(packet.protoBytes)
    Logger2.instance.logVerbose("TCP_Received: CourierOfferCancelledDto [181] is parsed:\n" +
        cancelledOrderOffer
    )
    if (cancelledOrderOffer.requireDeliveryConfirmation) {
      // Unlike the other handlers here, the confirmation is keyed by the message id rather than a
      // uid field.
      sendDeliveryConfirmation(cancelledOrderOffer.id)
    }
    // The result of tryEmit is ignored, so whether a value can be dropped depends on how
    // createReplayFlow sets up the buffer.
    offerCancellations.tryEmit(cancelledOrderOffer)
    logPacket(cancelledOrderOffer.toString())
  }
}
