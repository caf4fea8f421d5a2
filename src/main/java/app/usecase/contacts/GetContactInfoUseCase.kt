package app.usecase.contacts

import app.contacts3.PhoneList
import app.driver2.DriverApi

class GetContactInfoUseCase(
    private val contactsSection: DriverApi.ContactResourcesApi
) {
    /**
     * Reads through getDriverCareContacts rather than getContactResources, returning its PhoneList as
     * is.
     */
    suspend fun execute(): PhoneList = contactsSection.getDriverCareContacts()
}
