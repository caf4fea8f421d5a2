/*
 * Returns the legal info section of contact resources, which are fetched again on every execute
 * call.
 */
package app.usecase.contacts

import app.contacts3.ContactResources
import app.driver2.DriverApi

class GetLegalInfoUseCase(
    private val contactsSection: DriverApi.ContactResourcesApi
) {

    suspend fun execute(): ContactResources.LegalInfo {
        val contactsInfo = contactsSection.getContactResources()
        return contactsInfo.legalInfo
    }
}
