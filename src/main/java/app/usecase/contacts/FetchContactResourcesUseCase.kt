package app.usecase.contacts

import app.driver2.DriverApi

/**
 * Forces a refresh of the contact resources; failures are ignored.
 */
class FetchContactResourcesUseCase(
    private val contactsSection: DriverApi.ContactResourcesApi
) {
    /**
     * Any exception from the forced fetch is discarded, so callers never see a failure.
     */
    suspend fun execute() {
        runCatching { contactsSection.getContactResources(isForciblyUpdate = true) }
    }
}
