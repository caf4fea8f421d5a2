package app.usecase.contacts

import app.driver2.DriverApi

class GetFacebookUrlUseCase(
    private val contactsSection: DriverApi.ContactResourcesApi
) {
    /**
     * Returns the facebook value from messengersUrls; the type is a non-null String.
     */
    suspend fun execute(): String =
        contactsSection.getContactResources().messengersUrls.facebook
}
