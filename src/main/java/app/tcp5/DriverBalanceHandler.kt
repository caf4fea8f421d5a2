/*
 * Parses a driver balance change and acknowledges it when asked. It then republishes the change as
 * a BalanceTcp on a flow that replays the latest balance to new collectors.
 */
package app.tcp5

import app.logging2.Logger2
import app.numeric.toBigDecimalPercent
import app.tcp.core.Packet
import app.wallet2.BalanceTcp
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.BalanceUpdate

class DriverBalanceHandler : PacketHandler {

    private val driverBalanceChanges = MutableSharedFlow<BalanceTcp>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun getDriverBalanceChanges() = driverBalanceChanges.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (text: String) -> Unit
    ) {
        val balanceDto = BalanceUpdate.parseFrom(packet.protoBytes)
        Logger2.verbose("TCP_Received: DriverBalanceChangedDto [57] is parsed:\n$balanceDto")

        if (balanceDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(balanceDto.uid)
        }

        val walletBalance = BalanceTcp(
            walletId = balanceDto.walletId.takeIf { it != "" },
            amount = balanceDto.balance.amount.toBigDecimalPercent(),
            currency = balanceDto.balance.currency
        )
        driverBalanceChanges.tryEmit(walletBalance)

        logPacket(balanceDto.toString())
    }
}
