/*
 * Decodes a wallet recharge packet, confirms delivery when requested, and publishes the WalletInfo
 * on payments before logging the packet text.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.WalletInfo

class RechargeCardPaymentHandler : PacketHandler {

    /**
     * With replay 1, a new collector gets the latest WalletInfo. With DROP_LATEST, while a
     * subscriber has not yet taken the buffered value, a newer one is discarded; with no
     * subscribers, the replay slot simply takes the newest.
     */
    private val _payments = MutableSharedFlow<WalletInfo>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    val payments: SharedFlow<WalletInfo>
        get() = _payments.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (messageUid: String) -> Unit,
        logPacket: (text: String) -> Unit
    ) {
        val walletInfo = WalletInfo.parseFrom(packet.protoBytes)
        Logger2.instance.logVerbose("TCP_Received: RechargeCardPaymentForAccumulatedWithdrawDto [27] is parsed:\n$walletInfo")

        if (walletInfo.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(walletInfo.uid)
        }

        _payments.tryEmit(walletInfo)

        logPacket(walletInfo.toString())
    }
}
