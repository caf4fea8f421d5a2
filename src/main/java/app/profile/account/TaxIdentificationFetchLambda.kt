/*
 * Suspends to fetch the tax identification tutorial entry through the presenter's use case, giving
 * an empty string when it is null.
 */
package app.profile.account

internal class TaxIdentificationFetchLambda(private val presenter: AccountPresenter) {

    suspend fun fetchTaxIdentificationTutorial(): String {
        return presenter.getKnowledgeBaseUrlsUseCase.execute().taxIdentificationTutorial.orEmpty()
    }
}
