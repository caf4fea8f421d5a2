/*
 * Retries sending the message with this randomId to the presenter's rider.
 */
package app.theme3

internal suspend fun retrySendCoroutine(presenter: ChatPresenter, randomId: String) {
    presenter.retryChatSendMessageUseCase.execute(randomId, presenter.riderId)
}
