package app.usecase.contacts

import app.driver2.DriverApi

class GetTelegramUrlUseCase(
    private val contactsSection: DriverApi.ContactResourcesApi
) {

    /**
     * Fetches contact resources on every call; the Telegram link is never null.
     */
    suspend fun execute(): String {
        val contactsResources = contactsSection.getContactResources()
        return contactsResources.messengersUrls.telegram
    }
}
