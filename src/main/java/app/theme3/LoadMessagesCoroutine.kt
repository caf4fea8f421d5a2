/*
 * Loads a page of chat messages for the current order item and rider at the presenter's page
 * offset.
 */
package app.theme3

internal suspend fun loadMessagesCoroutine(presenter: ChatPresenter): Boolean {
    return presenter.loadChatMessagesUseCase.execute(
        orderItemId = presenter.orderItemId,
        riderId = presenter.riderId,
        pageOffset = presenter.pageOffset
    )
}
