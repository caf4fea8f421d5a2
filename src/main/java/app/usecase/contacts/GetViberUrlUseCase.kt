package app.usecase.contacts

import app.driver2.DriverApi

class GetViberUrlUseCase(
    private val contactsSection: DriverApi.ContactResourcesApi
) {

    /**
     * Fetches contact resources on every call; a missing Viber link gives an empty string.
     */
    suspend fun execute(): String {
        val contactsInfo = contactsSection.getContactResources()
        return contactsInfo.messengersUrls.viberUlr.orEmpty()
    }
}
