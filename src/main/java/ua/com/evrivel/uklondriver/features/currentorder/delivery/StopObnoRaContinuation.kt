/*
 * Sets the chain-of-orders filter state to false through the presenter's use case.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

class StopObnoRaContinuation(private val presenter: CurrentOrderDeliveryPresenter) {

    suspend fun run() {
        presenter.updateChainOfOrdersFilterStateUseCase.execute(false)
    }
}
