/*
 * Decodes a client settings packet, acknowledges it by uid when the message requires confirmation,
 * and emits the settings on a replay flow exposed read-only through getCourierOptions.
 */
package app.delivery.mapping

import app.logging2.Logger2
import app.tcp.core.Packet
import app.tcp5.PacketHandler
import app.util.createReplayFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.ClientSettings

class CourierOptionsHandler : PacketHandler {

  private val courierOptions: MutableSharedFlow<ClientSettings> = createReplayFlow()

  /**
   * Each access wraps the same underlying flow, so all collectors observe the same emissions.
   */
  val getCourierOptions: SharedFlow<ClientSettings> get() = courierOptions.asSharedFlow()

  override fun handle(
      packet: Packet,
      sendDeliveryConfirmation: (String) -> Unit,
      logPacket: (String) -> Unit
  ) {
    val clientSettings = ClientSettings.parseFrom(packet.protoBytes)
    Logger2.instance.logVerbose("TCP_Received: CourierOptionsDto [80] is parsed:\n$clientSettings")
    if (clientSettings.requireDeliveryConfirmation) {
      sendDeliveryConfirmation(clientSettings.uid)
    }
    courierOptions.tryEmit(clientSettings)
    // logPacket receives the full message text after the emit.
    logPacket(clientSettings.toString())
  }
}
