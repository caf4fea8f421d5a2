/*
 * Drives a courier screen that ends an order, either by cancelling it with a chosen reason or by
 * filing a return ticket. The screen first calls setOrderAction to store the order id and mode and
 * to fill the reason list. Choosing a reason then either opens a confirmation dialog
 * (cancellation) or sends the ticket at once (returning). Network calls run on the injected IO
 * dispatcher inside viewModelScope, and their outcome is written back to the single uiState flow
 * as a dialog state. One-off navigation signals go out through effectsFlow rather than through
 * state.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.actions

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.platform.TrackingService
import base.BaseViewModel
import courier.end.CourierEndType
import app.domain.OrderIssueReason
import app.domain.ParcelIssue
import app.domain.Typed
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.courier.order2.CancelCourierOrderUseCase
import app.analytics.impl.StringResources
import app.ticket.TicketRequestSender

class CourierOrderActionViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val sendTicketCourierOrderActionUseCase: TicketRequestSender,
    private val evrivelAnalyticsSection: TrackingService,
    private val cancelCourierOrderUseCase: CancelCourierOrderUseCase
) : BaseViewModel() {

    /**
     * The screen only reads this flow; this class alone updates it.
     */
    val uiState = MutableStateFlow(CourierOrderViewState())

    /**
     * Carries one-shot effects. With default settings it keeps no replay, so an effect emitted
     * while nothing collects is dropped.
     */
    val effectsFlow = MutableSharedFlow<CourierOrderEffect>()

    /**
     * State is read once before launching. With no order id or no reason, the method returns
     * without showing the loader.
     */
    private fun cancelCourierOrder() {
        val state = uiState.value
        val orderId = state.orderId ?: return
        val selectedActivityType = state.selectedActivityType ?: return

        viewModelScope.launch {
            uiState.update { it.copy(isShowLoader = true) }
            val result = runCatching {
                withContext(context = ioDispatcher) {
                    // The cast to ParcelIssue runs inside runCatching, so a reason of another type
                    // ends as a failure and shows the error dialog instead of crashing.
                    cancelCourierOrderUseCase.execute(
                        CancelCourierOrderUseCase.Params(
                            orderId = orderId,
                            courierCancellationReason = selectedActivityType as ParcelIssue
                        )
                    )
                }
            }

            // On success the selected reason is left in place; only the failure path through
            // setDialogState clears it.
            if (result.isSuccess) {
                uiState.update { it.copy(dialogState = CourierOrderDialogState.None, isShowLoader = false) }
            }

            result.exceptionOrNull()?.let {
                setDialogState(CourierOrderDialogState.Error(StringResources.requestErrorText))
            }
        }
    }

    // Shows the dialog, dropping the selected type and hiding the loader.
    private fun setDialogState(dialogState: CourierOrderDialogState = CourierOrderDialogState.None) {
        // update applies the change as an atomic read-modify-write, so fields set by concurrent
        // updates are not lost.
        uiState.update { state ->
            state.copy(selectedActivityType = null, dialogState = dialogState, isShowLoader = false)
        }
    }

    /**
     * Sends only the reason's type value with the order id. On success the screen shows the
     * received-ticket message; on failure the reason is cleared and the request error is shown.
     */
    private fun sendTicket() {
        val state = uiState.value
        val orderId = state.orderId ?: return
        val selectedActivityType = state.selectedActivityType ?: return

        viewModelScope.launch {
            uiState.update { state -> state.copy(isShowLoader = true) }
            val result = runCatching {
                withContext(context = ioDispatcher) {
                    sendTicketCourierOrderActionUseCase.submitTicket(
                        TicketRequestSender.Params(orderId = orderId, activityType = selectedActivityType.type)
                    )
                }
            }

            if (result.isSuccess) {
                uiState.update { state ->
                    state.copy(dialogState = CourierOrderDialogState.TicketReceivedMessage, isShowLoader = false)
                }
            }

            result.exceptionOrNull()?.let {
                setDialogState(CourierOrderDialogState.Error(StringResources.requestErrorText))
            }
        }
    }

    /**
     * In cancellation mode the reason is stored and a confirmation dialog opens, and the cancel
     * call waits for CancellationReasonConfirmed. In returning mode the ticket goes out
     * immediately.
     */
    fun onActivityTypeSelected(selectedActivityType: Typed) {
        when (uiState.value.action) {
            CourierEndType.CANCELLATION -> {
                uiState.update { state ->
                    state.copy(
                        selectedActivityType = selectedActivityType,
                        dialogState = CourierOrderDialogState.Confirmation
                    )
                }
            }

            CourierEndType.RETURNING -> {
                // This update must come before sendTicket, which reads the reason back from
                // uiState.value and would otherwise return early.
                uiState.update { it.copy(selectedActivityType = selectedActivityType) }
                sendTicket()
            }

            else -> Unit
        }
    }

    fun onCancelOrderClicked() {
        evrivelAnalyticsSection.logInfo("courier_popup_order_cancelation")
        cancelCourierOrder()
    }

    fun onDeclineCancellationClicked() {
        evrivelAnalyticsSection.logInfo("courier_popup_decline_order_cancelation")
        // The default None closes the dialog and forgets the reason, so a new one must be chosen
        // before confirming again.
        setDialogState()
    }

    /**
     * Maps each dialog button event to its handler; the analytics-logging handlers log before they
     * act.
     */
    fun onDialogEvent(event: CourierOrderEvent) {
        when (event) {
            CourierOrderEvent.CancellationReasonConfirmed -> onCancelOrderClicked()
            CourierOrderEvent.CancellationReasonDeclined -> onDeclineCancellationClicked()
            CourierOrderEvent.TicketErrorConfirmed -> onTicketErrorConfirmed()
            CourierOrderEvent.TicketReceivingConfirmed -> onTicketReceivingConfirmed()
        }
    }

    /**
     * Closes the error dialog and then emits Finish, so the screen leaves after the error is
     * acknowledged.
     */
    fun onTicketErrorConfirmed() {
        uiState.update {
            it.copy(dialogState = CourierOrderDialogState.None)
        }
        onBackPressed()
    }

    /**
     * Closes the message dialog and emits TicketReceived rather than Finish, leaving the follow-up
     * to the collector.
     */
    fun onTicketReceivingConfirmed() {
        uiState.update { state ->
            state.copy(dialogState = CourierOrderDialogState.None)
        }
        viewModelScope.launch {
            effectsFlow.emit(CourierOrderEffect.TicketReceived)
        }
    }

    /**
     * Must run before any reason is chosen: it sets the id that both cancel and ticket calls
     * require and rebuilds the reason list. Any earlier selection and dialog are kept.
     */
    fun setOrderAction(orderId: String, action: CourierEndType) {
        uiState.update { state ->
            state.copy(
                orderId = orderId,
                activityTypes = CourierOrderViewState.getActivityTypesFor(action),
                action = action
            )
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            effectsFlow.emit(CourierOrderEffect.Finish)
        }
    }

    data class CourierActivityTypeUi(
        val activityType: Typed,
        @StringRes val textResId: Int
    )

    /**
     * Defaults describe no order, cancellation mode, an empty reason list, no dialog and no
     * loader.
     */
    data class CourierOrderViewState(
        val orderId: String? = null,
        val selectedActivityType: Typed? = null,
        val activityTypes: List<CourierActivityTypeUi> = emptyList(),
        val dialogState: CourierOrderDialogState = CourierOrderDialogState.None,
        val action: CourierEndType = CourierEndType.CANCELLATION,
        val isShowLoader: Boolean = false
    ) {
        companion object {
            fun getActivityTypesFor(action: CourierEndType): List<CourierActivityTypeUi> {
                return when (action) {
                    // Returning lists OrderIssueReason entries, and cancellation lists ParcelIssue
                    // entries, in declaration order. The cancellation list is what keeps the later
                    // cast to ParcelIssue valid.
                    CourierEndType.RETURNING -> OrderIssueReason.entries.map { it.toReceiverReasonItem }
                    CourierEndType.CANCELLATION -> ParcelIssue.entries.map { it.toSenderReasonItem }
                }
            }
        }
    }

    sealed class CourierOrderEffect {

        data object Finish : CourierOrderEffect()

        data object TicketReceived : CourierOrderEffect()
    }

    sealed interface CourierOrderDialogState {

        data object None : CourierOrderDialogState

        data object TicketReceivedMessage : CourierOrderDialogState

        data object Confirmation : CourierOrderDialogState

        /**
         * Holds a string resource id, so the screen resolves the text itself.
         */
        data class Error(@StringRes val textResId: Int) : CourierOrderDialogState
    }

    sealed interface CourierOrderEvent {

        data object CancellationReasonConfirmed : CourierOrderEvent

        data object CancellationReasonDeclined : CourierOrderEvent

        data object TicketErrorConfirmed : CourierOrderEvent

        data object TicketReceivingConfirmed : CourierOrderEvent
    }
}
