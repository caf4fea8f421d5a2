/*
 * Returns the driver radio text from the knowledge base use case, or an empty string when it is
 * null.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

internal class RadioFetcher(
    private val presenter: MainPresenter
) {
    suspend operator fun invoke(scope: CoroutineScope): String = presenter.getKnowledgeBaseUrlsUseCase.execute().driverRadio.orEmpty()
}
