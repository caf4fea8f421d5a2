/*
 * Calls Fa on the current view when enabled is true, otherwise p9.
 */
package app.main

class WalletBadgeCollector(private val presenter: MainPresenter) {

    suspend fun invoke(enabled: Boolean) {
        if (enabled) {
            presenter.currentView.Fa()
        } else {
            presenter.currentView.p9()
        }
    }
}
