package app.usecase.contacts

import app.driver2.DriverApi

class GetTelegramUrlUseCase(
    private val contactsSection: DriverApi.ContactResourcesApi
) {

    /**
     * Fetches contact resources on every call; a missing Telegram link gives an empty string.
     */
    suspend fun execute(): String {
        val contactsResources = contactsSection.getContactResources()
        return contactsResources.messengersUrls.telegramUrl.orEmpty()
    }
}
