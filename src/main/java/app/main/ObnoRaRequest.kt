/*
 * Passes the enabled flag fixed at construction to the chain-of-orders filter state use case on
 * each call.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

internal class ObnoRaRequest(
    private val presenter: MainPresenter,
    private val enabled: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.updateChainOfOrdersFilterStateUseCase.execute(enabled)
    }
}
