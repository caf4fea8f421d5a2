/*
 * Returns the bring-friend link from the presenter's knowledge base URLs, or null when it is
 * absent.
 */
package app.main

internal class BringFriendLinkCoroutine(
    private val presenter: MainPresenter
) {
    suspend operator fun invoke(): String? =
        presenter.getKnowledgeBaseUrlsUseCase.execute().bringFriend
}
