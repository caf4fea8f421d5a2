/*
 * Makes the current view retry and ignores the string it receives.
 */
package app.main

internal class ReloadAction(
    private val presenter: MainPresenter
) : (String) -> Unit {
    override fun invoke(p1: String) {
        presenter.currentView.retry()
    }
}
