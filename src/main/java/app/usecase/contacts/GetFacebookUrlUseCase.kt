package app.usecase.contacts

import app.driver2.DriverApi

class GetFacebookUrlUseCase(
    private val contactsSection: DriverApi.ContactResourcesApi
) {
    /**
     * Returns the facebook link from messengersUrls; a missing link gives an empty string.
     */
    suspend fun execute(): String =
        contactsSection.getContactResources().messengersUrls.facebookUrl.orEmpty()
}
