/*
 * Loads the active delivery order and passes the route points that pointsAfter returns for a
 * position to ScreenStateMapper, which turns them into comment items. The progress flag is set
 * before the fetch and cleared once the launched job ends. A failed fetch and a back press both
 * emit Close.
 */
package delivery.quatato

import androidx.lifecycle.viewModelScope
import app.mvi.MviViewModel
import app.order5.pointsAfter
import app.resources.StringProvider
import app.usecase2.GetActiveDeliveryOrderUseCase
import kotlinx.coroutines.launch
import ua.com.evrivel.uklondriver.features.currentorder.delivery.quatato.QuataToAction

class QuataToViewModel(
    private val getActiveDeliveryOrderUseCase: GetActiveDeliveryOrderUseCase,
    private val resourceProvider: StringProvider,
) : MviViewModel<ScreenState, QuataToAction, ScreenEvent>(ScreenState()) {

    fun loadComments(orderId: String?, pointPosition: Int) = viewModelScope.launch {
        updateState { it.copy(progress = true) }

        runCatching {
            // A null orderId throws here, so it reaches onFailure and closes the screen just like
            // a failed fetch; if pointsAfter returns null, the state is left unchanged.
            getActiveDeliveryOrderUseCase.getActiveDeliveryOrder(requireNotNull(orderId))
        }.onSuccess { deliveryOrder ->
                deliveryOrder.pointsAfter(pointPosition)?.let { previous ->
                    updateState { current ->
                        ScreenStateMapper(resourceProvider).buildState(previous, current)
                    }
                }
            }
            .onFailure {
                offerEffect(ScreenEvent.Close)
            }
    }.invokeOnCompletion {
        // This runs after success, failure or cancellation alike, so progress is cleared however
        // the job ends.
        updateState { it.copy(progress = false) }
    }

    override fun onEvent(event: QuataToAction) {
        // Base handling runs first, then this screen's own reaction.
        super.handleEvent(event)

        when (event) {
            is QuataToAction.BackClicked -> offerEffect(ScreenEvent.Close)
            else -> Unit
        }
    }
}
