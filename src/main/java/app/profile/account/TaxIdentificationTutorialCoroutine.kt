/*
 * Looks up knowledge base URLs and returns the tax identification tutorial link, or an empty
 * string when it is null.
 */
package app.profile.account

private class TaxIdentificationTutorialCoroutine(
    private val presenter: AccountPresenter
) {

    suspend operator fun invoke(): String {
        return presenter.getKnowledgeBaseUrlsUseCase.execute().taxIdentificationTutorial.orEmpty()
    }
}
