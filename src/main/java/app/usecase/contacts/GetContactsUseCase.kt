package app.usecase.contacts

import app.contacts3.ContactResources
import app.driver2.DriverApi

class GetContactsUseCase(
    private val contactsSection: DriverApi.ContactResourcesApi
) {
    /**
     * Plain fetch without the forced update that FetchContactResourcesUseCase asks for.
     */
    suspend fun execute(): ContactResources = contactsSection.getContactResources()
}
