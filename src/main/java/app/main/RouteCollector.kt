/*
 * Forwards each emitted balance, including null, to the presenter's active order display without
 * any checks.
 */
package app.main

import app.wallet.Balance
import kotlinx.coroutines.flow.FlowCollector

internal class RouteCollector(
    private val presenter: MainPresenter
) : FlowCollector<Balance?> {
    override suspend fun emit(value: Balance?) {
        handleRoute(value)
    }
    private fun handleRoute(value: Balance?) {
        presenter.showActiveOrder(value)
    }
}
