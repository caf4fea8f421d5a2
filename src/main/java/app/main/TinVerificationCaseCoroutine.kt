/*
 * Returns the tax identification tutorial link from the knowledge base URLs, or null.
 */
package app.main

internal class TinVerificationCaseCoroutine(
    private val presenter: MainPresenter
) {
    suspend operator fun invoke(): String? =
        presenter.getKnowledgeBaseUrlsUseCase.execute().taxIdentificationTutorial
}
