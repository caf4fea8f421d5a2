/*
 * Returns the nullable social networks section of contact resources, which are fetched again on
 * each execute call.
 */
package app.usecase.contacts

import app.contacts3.ContactResources
import app.driver2.DriverApi

class GetSocialNetworksUseCase(
    private val contactsSection: DriverApi.ContactResourcesApi
) {

    suspend fun execute(): ContactResources.SocialNetworks? {
        val contactsInfo = contactsSection.getContactResources()
        return contactsInfo.socialNetworks
    }
}
