/*
 * Wraps one mark-as-read request: invoking it passes the presenter's order item id, its rider id
 * and the given messages to the presenter's read-status use case.
 */
package app.theme3

import app.chat.MarkMessagesReadUseCase
import app.chat4.ChatMessage

internal class UpdateMessagesStatusLambda(private val presenter: ChatPresenter, private val messages: List<ChatMessage>) {
    suspend operator fun invoke() {
        presenter.sendChatMessagesStatusReadUseCase.markMessagesRead(
            orderItemId = presenter.orderItemId,
            currentDriverId = presenter.riderId,
            messages = messages
        )
    }
}
