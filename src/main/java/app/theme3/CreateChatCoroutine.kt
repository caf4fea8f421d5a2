/*
 * Creates a chat for the presenter's current order item and rider.
 */
package app.theme3

internal suspend fun createChatCoroutine(presenter: ChatPresenter) {
    presenter.chatSection.createChat(
            orderItemId = presenter.orderItemId,
            receiverId = presenter.riderId
    )
}
