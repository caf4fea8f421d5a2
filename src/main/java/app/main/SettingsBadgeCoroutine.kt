/*
 * Shows or hides the settings badge on the current view, following the flag it is given.
 */
package app.main

internal class SettingsBadgeCoroutine(
    private val presenter: MainPresenter
) {
    suspend operator fun invoke(isShown: Boolean) {
        presenter.currentView.showSettingsBadge(isShown)
    }
}
