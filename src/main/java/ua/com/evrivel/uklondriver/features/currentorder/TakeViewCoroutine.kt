package ua.com.evrivel.uklondriver.features.currentorder

import kotlinx.coroutines.CoroutineScope

internal class TakeViewCoroutine(private val view: CurrentOrderView, private val presenter: CurrentOrderPresenter) {
    suspend operator fun invoke(scope: CoroutineScope) {
        view.showProgress()

        // runCatching also catches CancellationException, so a cancelled execute still closes
        // the screen; progress is hidden on either outcome.
        kotlin.runCatching {
            presenter.getActiveRideHailingOrderUseCase.execute(checkNotNull(presenter.orderId), true)
        }.onSuccess {
            view.hideProgress()
            presenter.currentOrder = it
            presenter.refreshOrderState()
        }.onFailure {
            view.hideProgress()
            presenter.router.close()
        }
    }
}
