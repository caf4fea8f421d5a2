/*
 * Runs one order command for the presenter. It can show progress first, then executes the action
 * on the presenter's IO dispatcher, and hands either the resulting item state or the error back to
 * the presenter.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import errors.isCoroutineCancellation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.logging2.Logger2
import app.order5.OrderCommand

internal class RequestChangeOrderItemStateCoroutine(
    private val showLoader: Boolean,
    private val presenter: CurrentOrderPresenter,
    private val command: OrderCommand,
    private val keepState: Boolean,
    private val navigationIndex: Int?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (showLoader) presenter.view.showProgress()
        kotlin.runCatching {
            // The order action runs on the presenter's IO dispatcher.
            withContext(presenter.ioDispatcher) {
                presenter.requestOrderActionUseCase.handleAction(command)
            }
        }.onSuccess {
            presenter.view.hideActions()
            // The resulting item state is passed on together with keepState and navigationIndex.
            presenter.onOrderItemStateChanged(it, keepState, navigationIndex)
        }.onFailure {
            // runCatching also catches cancellation, so cancellation lands in onFailure. It is not
            // reported as an error: navigation starts at navigationIndex instead, which may be
            // null.
            if (!it.isCoroutineCancellation()) {
                presenter.view.hideActions()
                presenter.handleError(it, keepState)
                Logger2.logWarning("CurrentOrderPresenter.requestChangeOrderItemState onFailure: ${it.localizedMessage}")
            } else {
                presenter.startNavigation(navigationIndex)
            }
        }
    }
}
