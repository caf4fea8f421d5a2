/*
 * Queries the chat section by the current order's id and its creator's id, reading both from the
 * presenter on each run.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.chat4.ChatInfo

/**
 * Loads chat info with unread messages.
 */
class UnreadMessagesProcessor(private val presenter: CurrentOrderDeliveryPresenter) {

    suspend fun run(): ChatInfo {
        return presenter.chatSection
            .getChatInfo(
                presenter.order.orderId,
                presenter.order.creator.creatorId
            )
    }
}
