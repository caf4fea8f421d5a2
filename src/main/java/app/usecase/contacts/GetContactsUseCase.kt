package app.usecase.contacts

import app.contacts3.ContactResources
import app.driver2.DriverApi

class GetContactsUseCase(
    private val contactsSection: DriverApi.ContactResourcesApi
) {
    /**
     * Plain fetch without the enforceFetch flag that FetchContactResourcesUseCase sets.
     */
    suspend fun execute(): ContactResources = contactsSection.fetchContactResources()
}
