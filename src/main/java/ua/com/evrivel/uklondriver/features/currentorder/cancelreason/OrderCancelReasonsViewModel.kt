/*
 * Drives the order cancellation reasons screen as an MVI view model. setData stores the order id
 * and turns the raw reason strings into screen state. Clicking a reason asks CancelOrderUseCase on
 * ioDispatcher for the result of cancelling, and that result is shown as a confirmation dialog.
 * Approving it sends an OrderCancelCommand with the driver's last location through
 * OrderActionHandler, shows a check mark for a second and then closes the screen. Failures become
 * dialog states in handleError, and analytics events are sent on creation, on reason selection and
 * on each dialog answer.
 */
package ua.com.evrivel.uklondriver.features.currentorder.cancelreason

import androidx.lifecycle.viewModelScope
import order.mapper.CancelOrderResult
import errors.CancelRejectedException
import errors.IdleCancelException
import errors.IdleTimeCancelException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mvi.MviViewModel
import numeric.millisToSecondsLong
import app.order5.OrderCancellation
import app.order5.OrderCommand.OrderCancelCommand
import app.order5.toDriverLocation
import org.json.JSONArray
import app.platform.LocationSource
import app.platform.TrackingService
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonScreenState.CancelReason
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonScreenState.DialogState
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonScreenState.LoaderType
import app.order.usecase.CancelOrderUseCase
import app.order.usecase.OrderActionHandler
import app.order.usecase.OrderFetcher

class OrderCancelReasonsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getOrderCancelResultUseCase: CancelOrderUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val getOrderStateUseCase: OrderFetcher,
    private val requestOrderActionUseCase: OrderActionHandler,
    private val locationProvider: LocationSource
) : MviViewModel<CancelReasonScreenState, CancelReasonAction, OrderCancelReasonsAction>(CancelReasonScreenState()) {

    /**
     * Set only by setData. While it is null, item clicks and approvals launch no request, though
     * the reason selection is still tracked.
     */
    private var orderId: String? = null

    init {
        // Sent once per view model instance, when the view model is created.
        evrivelAnalyticsSection.logInfo("list_of_cancel_reasons")
    }

    override fun handleEvent(event: CancelReasonAction) {
        super.handleEvent(event)
        when (event) {
            CancelReasonAction.BackClicked -> offerEffect(OrderCancelReasonsAction.Close)
            is CancelReasonAction.ItemClicked -> handleOnItemClicked(event.reason)
            // Setting dialogState to null dismisses whichever dialog is shown.
            CancelReasonAction.CloseDialogClicked -> updateState { it.copy(dialogState = null) }
            CancelReasonAction.CancelOrderByIdleDialogApprovedClicked -> {
                updateState { it.copy(dialogState = null) }
                // The retry always uses BY_IDLE_TIME, whatever reason was picked first.
                handleCancelOrderApproved(CancelReason.BY_IDLE_TIME)
            }

            is CancelReasonAction.CancelOrderResultsDialogApprovedClicked -> {
                updateState { it.copy(dialogState = null) }
                // The "yes" answer is tracked right after the cancel coroutine is launched,
                // without waiting for the request's outcome.
                handleCancelOrderApproved(event.orderCancelResult.cancelReason)
                trackOrderCancellation("yes", event.orderCancelResult)
            }

            is CancelReasonAction.CancelOrderResultsDialogDenyClicked -> {
                updateState { it.copy(dialogState = null) }
                // Deny sends no request; it only dismisses the dialog and tracks "no".
                trackOrderCancellation("no", event.orderCancelResult)
            }
        }
    }

    /**
     * Both arguments are required. If either is null the screen closes through the Close effect
     * and any earlier orderId is kept.
     */
    fun setData(orderId: String?, orderCancelReasons: Array<String>?) {
        if (orderId == null || orderCancelReasons == null) {
            offerEffect(OrderCancelReasonsAction.Close)
        } else {
            this.orderId = orderId
            updateState { state -> state.copy(orderCancelReasons = toCancelReasons(orderCancelReasons)) }
        }
    }

    /**
     * CancelRejectedException gives an error dialog and any other unknown failure gives a
     * connection error. Both idle exceptions open a confirmation whose approval resends the cancel
     * with BY_IDLE_TIME.
     */
    private fun handleError(e: Throwable) {
        when (e) {
            is CancelRejectedException -> {
                updateState {
                    it.copy(
                        dialogState = DialogState.Error(
                            titleRes = R.string.dialog_error_title,
                            descriptionRes = R.string.error_do_more_money,
                        )
                    )
                }
            }

            is IdleCancelException, is IdleTimeCancelException -> {
                updateState {
                    it.copy(
                        dialogState = DialogState.CancelOrderByIdleConfirmation(
                            R.string.dialog_title_cancel_order_by_idle,
                            R.string.dialog_message_cancel_order_by_idle
                        )
                    )
                }
            }

            else -> {
                updateState {
                    it.copy(
                        dialogState = DialogState.Error(
                            titleRes = R.string.dialog_error_title,
                            descriptionRes = R.string.error_connection_failed,
                        )
                    )
                }
            }
        }
    }

    private fun trackOrderCancellation(
        buttonName: String,
        orderCancelResult: CancelReasonScreenState.CancelOrderResult
    ) {
        // A null timeout stays null and is sent that way. Otherwise it is converted to seconds and
        // narrowed to Int.
        val acceptDecisionTimeoutInSeconds =
            orderCancelResult.acceptDecisionTimeoutMillis?.millisToSecondsLong()?.toInt()
        // Each result is reported as its lowercased string. The list is wrapped in a JSONArray so
        // it goes out as a single parameter value.
        val cancelResult = orderCancelResult.results.map { it.toString().lowercase() }
        evrivelAnalyticsSection.trackEventWithParams(
            "order_cancellation",
            mapOf(
                "button_name" to buttonName,
                "accept_decision_timeout_in_seconds" to acceptDecisionTimeoutInSeconds,
                "reason" to orderCancelResult.cancelReason.toCancelReasonDto().value,
                "results" to JSONArray(cancelResult)
            )
        )
    }

    private fun trackSelectedCancelReason(cancelReason: CancelReason) {
        evrivelAnalyticsSection.trackEventWithParams("selected_cancel_reason", buildMap<String, Any?> {
            put("reason", cancelReason.toString().lowercase())
            // order_status is added only when an order id is known. fetchOrder is called here
            // without switching to ioDispatcher.
            orderId?.let {
                put(
                    "order_status",
                    getOrderStateUseCase.fetchOrder(orderId = it)
                )
            }
        })
    }

    private fun handleCancelOrderApproved(cancelReason: CancelReason) {
        // Without an order id nothing happens, not even the loader.
        orderId?.let {
            viewModelScope.launch {
                updateState { it.copy(loaderType = LoaderType.STANDARD) }

                val result = runCatching {
                    withContext(ioDispatcher) {
                        // The last location is read inside the io context, at the moment the
                        // command is built.
                        requestOrderActionUseCase.handleAction(
                            OrderCancelCommand(
                                orderId = it,
                                orderCancellation = OrderCancellation(
                                    cancellationReason = cancelReason.toCancelReasonDto(),
                                    driverLocation = locationProvider.getLastLocation().toDriverLocation()
                                )
                            )
                        )
                    }
                }

                result.onSuccess {
                    updateState { state -> state.copy(loaderType = LoaderType.NONE) }
                    // The loader goes through NONE to CHECK_MARK as two separate state updates.
                    updateState { state -> state.copy(loaderType = LoaderType.CHECK_MARK) }

                    // Keep the check mark visible before closing the screen
                    delay(1000L)

                    // If viewModelScope is cancelled during the delay, the loader is not reset and
                    // Close is not sent.
                    updateState { state -> state.copy(loaderType = LoaderType.NONE) }
                    offerEffect(OrderCancelReasonsAction.Close)
                }

                result.onFailure { e ->
                    updateState { it.copy(loaderType = LoaderType.NONE) }
                    handleError(e)
                }
            }
        }
    }

    /**
     * Converts the domain result into the UI model: the reason becomes a UI enum, the results
     * become options, and the timeout passes unchanged. The model is stored in the dialog state,
     * so approve and deny events carry it back to handleEvent.
     */
    private fun showCancelOrderResultsDialog(cancelReasonResults: CancelOrderResult) {
        updateState {
            it.copy(
                dialogState = DialogState.CancelOrderResultsConfirmation(
                    titleRes = R.string.dialog_title_details,
                    cancelOrderResult = CancelReasonScreenState.CancelOrderResult(
                        cancelReason = cancelReasonResults.cancelReason.toCancelReasonUi(),
                        results = cancelReasonResults.results.toCancelOptions(),
                        acceptDecisionTimeoutMillis = cancelReasonResults.acceptDecisionTimeoutMillis
                    )
                )
            )
        }
    }

    /**
     * Starts two independent coroutines, one for the cancel result request and one for tracking.
     * Tracking runs even when orderId is null.
     */
    private fun handleOnItemClicked(cancelReason: CancelReason) {
        orderId?.let { orderId ->
            viewModelScope.launch {
                updateState { it.copy(loaderType = LoaderType.STANDARD) }

                val result = runCatching {
                    withContext(ioDispatcher) {
                        getOrderCancelResultUseCase.execute(
                            orderId = orderId,
                            cancelReason = cancelReason.toCancelReasonDto()
                        )
                    }
                }

                // Neither branch resets the loader; the completion handler below does it after the
                // dialog state has been set.
                result.onSuccess { showCancelOrderResultsDialog(it) }
                result.onFailure { e -> handleError(e) }
            }.invokeOnCompletion {
                // Hide the loader whether the request finished, failed or was cancelled
                updateState { it.copy(loaderType = LoaderType.NONE) }
            }
        }

        // Tracking runs in its own coroutine, so its fetchOrder call does not hold up the request
        // above.
        viewModelScope.launch { trackSelectedCancelReason(cancelReason) }
    }

}
