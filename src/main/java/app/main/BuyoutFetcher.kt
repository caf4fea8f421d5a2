/*
 * Returns the driver buyout text from the knowledge base use case, or an empty string when it is
 * null.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

internal class BuyoutFetcher(
    private val presenter: MainPresenter
) {
    suspend operator fun invoke(scope: CoroutineScope): String = presenter.getKnowledgeBaseUrlsUseCase.execute().driverBuyout.orEmpty()
}
