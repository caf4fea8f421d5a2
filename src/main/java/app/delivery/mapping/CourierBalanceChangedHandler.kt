/*
 * Decodes a wallet balance packet, acknowledges it when the sender asks for confirmation, and
 * publishes it as a BalanceTcp to collectors of getBalanceChanges. The flow keeps the latest
 * value, so a collector that subscribes late still gets the current balance.
 */
package app.delivery.mapping

import app.wallet2.BalanceTcp
import app.logging2.Logger2
import app.numeric.toBigDecimalPercent
import app.tcp.core.Packet
import app.tcp5.PacketHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.WalletBalance

class CourierBalanceChangedHandler: PacketHandler {
  /**
   * With replay 1 and DROP_OLDEST, tryEmit never suspends or fails, and each new balance replaces
   * the previous one.
   */
  private val balanceChanges = MutableSharedFlow<BalanceTcp>(
      replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  val getBalanceChanges: SharedFlow<BalanceTcp> get() = balanceChanges.asSharedFlow()

  override fun handle(
      packet: Packet,
      sendDeliveryConfirmation: (String) -> Unit,
      logPacket: (String) -> Unit
  ) {
    // If parseFrom throws on malformed bytes, nothing is confirmed, emitted or logged.
    val courierBalance = WalletBalance.parseFrom(packet.protoBytes);
    Logger2.instance.logVerbose("TCP_Received: CourierBalanceChangedDto [78] is parsed:\n$courierBalance")
    if (courierBalance.requireDeliveryConfirmation) {
      sendDeliveryConfirmation(courierBalance.uid)
    }
    balanceChanges.tryEmit(BalanceTcp(
        // An empty wallet id is treated as no wallet
        walletId = if (courierBalance.walletId != "") courierBalance.walletId else null,
        amount = courierBalance.balance.amount.toBigDecimalPercent(),
        currency = courierBalance.balance.currency
    ))
    logPacket(courierBalance.toString())
  }
}
