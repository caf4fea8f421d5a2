/*
 * Returns whatever the knowledge base use case yields, with no mapping.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

internal class KnowledgePlatesFetcher(
    private val presenter: MainPresenter
) {
    suspend operator fun invoke(scope: CoroutineScope) = presenter.getKnowledgeBaseUrlsUseCase.execute()
}
