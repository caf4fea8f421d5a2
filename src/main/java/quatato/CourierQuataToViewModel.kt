/*
 * Loads a courier order and puts the comments of the route points that getRoutePointsFrom returns
 * for the given point into ScreenState through QuataToMapper. Progress is set before the request
 * and cleared when the job completes. A failed load or a back click emits Close.
 */
package quatato

import androidx.lifecycle.viewModelScope
import app.driver2.DriverApi
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch
import app.mvi.MviViewModel
import app.courier.order3.CourierOrder
import app.courier.order3.getRoutePointsFrom
import app.resources.StringProvider
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.quatato.CourierQuataToAction

class CourierQuataToViewModel(private val activeOrderSection: DriverApi.CourierOrdersApi,
                          private val resourceProvider: StringProvider) :
    MviViewModel<ScreenState, CourierQuataToAction, CourierQuataToEffect>(ScreenState()) {
    private fun applyComments(order: CourierOrder, currentPointId: Int) {
        // When getRoutePointsFrom returns null, state is left unchanged and any earlier comments
        // stay.
        order.getRoutePointsFrom(currentPointId)?.let { points ->
            updateState { state ->
                QuataToMapper(resourceProvider).toScreenState(points, state)
            }
        }
    }

    /**
     * Returns the handle from invokeOnCompletion. Disposing it removes the progress-reset handler.
     */
    fun loadComments(orderId: String, currentPointId: Int): DisposableHandle {
        return viewModelScope.launch {
            updateState { it.copy(progress = true) }
            runCatching {
                activeOrderSection.getOrder(orderId, false)
            }.onSuccess {
                applyComments(it, currentPointId)
            }.onFailure {
                offerEffect(CourierQuataToEffect.Close)
            }
        }.invokeOnCompletion {
            updateState { it.copy(progress = false) }
        }
    }

    override fun onEvent(event: CourierQuataToAction) {
        // The base handling runs before Close is offered.
        super.onEvent(event)
        when (event) {
            is CourierQuataToAction.BackClicked -> offerEffect(CourierQuataToEffect.Close)
        }
    }
}
