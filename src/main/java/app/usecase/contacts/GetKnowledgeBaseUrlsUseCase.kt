/*
 * Exposes only the knowledge base URL group of the contact resources, which
 * GetAboutServiceVisibleUseCase checks with hasKnowledgeBaseUrls.
 */
package app.usecase.contacts

import app.contacts3.ContactResources
import app.driver2.DriverApi

class GetKnowledgeBaseUrlsUseCase(
    private val contactsSection: DriverApi.ContactResourcesApi
) {
    suspend fun execute(): ContactResources.KnowledgeBaseUrls =
        contactsSection.getContactResources().knowledgeBaseUrls
}
