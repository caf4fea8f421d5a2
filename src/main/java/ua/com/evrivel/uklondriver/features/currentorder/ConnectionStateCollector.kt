/*
 * Watches connection results and resets the presenter's order UI whenever a result arrives as a
 * failure.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

internal class ConnectionStateCollector(
    private val presenter: CurrentOrderPresenter,
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        if (value.isFailure) presenter.resetOrderUi()
    }
}
