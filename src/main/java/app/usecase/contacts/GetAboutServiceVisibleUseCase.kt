/*
 * Decides whether the about-service section has anything to show by running three use cases in
 * turn and checking each result with an extension property.
 */
package app.usecase.contacts

import app.contacts3.hasKnowledgeBaseUrls
import app.contacts3.hasLegalInfo
import app.contacts3.hasSocialNetworks

class GetAboutServiceVisibleUseCase(
    private val getKnowledgeBaseUrlsUseCase: GetKnowledgeBaseUrlsUseCase,
    private val legalInfoUseCase: GetLegalInfoUseCase,
    private val socialNetworksUseCase: GetSocialNetworksUseCase,
) {
    suspend fun execute(): Boolean {
        val knowledgeBaseUrls = getKnowledgeBaseUrlsUseCase.execute()
        val legalInfo = legalInfoUseCase.execute()
        val socialNetworks = socialNetworksUseCase.execute()
        // One true flag is enough for true, but all three execute calls have already run by this
        // point, so none is skipped.
        return knowledgeBaseUrls.hasKnowledgeBaseUrls ||
            legalInfo.hasLegalInfo ||
            socialNetworks.hasSocialNetworks
    }
}
