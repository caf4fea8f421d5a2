/*
 * Suspending wrapper that loads courier messages through the view model's messages section and
 * returns the list unchanged.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import notifications.MessageCourier

class LoadMessagesCoroutine(
    private val viewModel: CourierMainViewModel,
) {
    suspend operator fun invoke(): List<MessageCourier> {
        return viewModel.messagesSection.loadMessages()
    }
}
