package app.elvolio

import app.chat3.ChatType
import app.chat3.ClientInfo
import app.chat3.ClientInfo.ClientType
import app.order5.Order2
import app.order5.OrderState

/**
 * Resolves the list of client contacts for a ride-hailing delivery order.
 *
 * Returns the sender contact (when the first rider has a phone) and the recipient
 * contact (when the order has delivery data). With [ChatType.CHAT] the sender gets
 * [ClientType.DELIVERY_SENDER_CHAT], otherwise [ClientType.DELIVERY_SENDER].
 */
class GetRideHailingDeliveryClientsContactsUseCase {

    /**
     * Builds the delivery contact list based on communication preferences.
     *
     * @param order The delivery order.
     * @param communicationType The driver's chosen communication channel.
     * @param hasUnreadMessages Whether unread messages exist for this order.
     * @return A list containing relevant [ClientInfo] items.
     */
    operator fun invoke(
        order: Order2,
        communicationType: ChatType,
        hasUnreadMessages: Boolean
    ): List<ClientInfo> = buildList {
        // Only CHAT selects the chat sender type. CALL_ONLY and MESSAGE_AND_CALL both map to
        // DELIVERY_SENDER.
        val senderClientType = if (communicationType == ChatType.CHAT) {
            ClientType.DELIVERY_SENDER_CHAT
        } else {
            ClientType.DELIVERY_SENDER
        }
        // This stays empty when no sender is added, so the recipient then carries an empty
        // riderId.
        var senderRiderId = ""
        // Only the first rider in the map's iteration order is considered. If it has no phone, no
        // sender is added, even when later riders have one.
        val sender = order.riders.values.firstOrNull()
        if (sender != null && sender.phone != null) {
            senderRiderId = sender.riderId
            add(
                ClientInfo(
                    riderId = sender.riderId,
                    name = sender.name,
                    phone = sender.phone,
                    clientType = senderClientType,
                    hasUnreadMessages = hasUnreadMessages
                )
            )
        }

        // The recipient is added whether or not a sender exists. isEnabled is true only while
        // the order is running.
        order.delivery?.let { delivery ->
            add(
                ClientInfo(
                    riderId = senderRiderId,
                    name = delivery.recipientName,
                    phone = delivery.recipientPhone,
                    clientType = ClientType.DELIVERY_RECIPIENT,
                    isEnabled = order.isOrderRunning()
                )
            )
        }
    }

    private fun Order2.isOrderRunning(): Boolean = orderState == OrderState.ORDER_STATE_RUNNING
}
