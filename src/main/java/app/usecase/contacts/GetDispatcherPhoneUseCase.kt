/*
 * Returns the dispatch service phone from the contact resources, passing null through unchanged.
 */
package app.usecase.contacts

import app.driver2.DriverApi

class GetDispatcherPhoneUseCase(
    private val contactsSection: DriverApi.ContactResourcesApi
) {
    suspend fun execute(): String? =
        contactsSection.getContactResources().dispatchServicePhone
}
