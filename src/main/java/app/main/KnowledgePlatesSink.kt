/*
 * Shows the knowledge plates on the current view and ignores the string it receives.
 */
package app.main

internal class KnowledgePlatesSink(
    private val presenter: MainPresenter
) : (String) -> Unit {
    override fun invoke(p1: String) {
        presenter.currentView.showKnowledgePlates()
    }
}
