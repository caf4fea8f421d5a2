/*
 * Sends text to the current order item's rider, tagged with the caller's randomId.
 */
package app.theme3

internal suspend fun sendMessageCoroutine(presenter: ChatPresenter, text: String, randomId: String) {
    presenter.sendChatMessageUseCase.execute(
        orderId = presenter.orderItemId,
        randomId = randomId,
        messageText = text,
        receiverId = presenter.riderId
    )
}
