/*
 * Runs a screen that waits for the cashless postpayment on one route point of an active delivery
 * order to be approved. setup loads the order, turns the point into ScreenState and, for a
 * remaining point, subscribes to order updates that keep refreshing that state. A manual check
 * forces a reload instead. Both paths end in handleOrderStatus: approval shows a check mark for
 * one second and then emits Close, while a rejection opens an error dialog only after a manual
 * check. The support sheet looks up the dispatcher phone and turns it into a call effect.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment

import androidx.lifecycle.viewModelScope
import app.mvi.MviViewModel
import app.order5.DeliveryOrder
import app.order5.findPointById
import app.order5.isApproved
import app.order5.isRejected
import app.order5.isRemainingPoint
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.ui2.CheckMarkStyle
import app.usecase.contacts.GetDispatcherPhoneUseCase
import app.usecase2.GetActiveDeliveryOrderUseCase
import app.usecase2.ObserveActiveDeliveryOrdersUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DeliveryPostPaymentViewModel(
    private val isNetworkAvailableProvider: BooleanSupplier,
    private val observeActiveDeliveryOrdersUseCase: ObserveActiveDeliveryOrdersUseCase,
    private val getActiveDeliveryOrderUseCase: GetActiveDeliveryOrderUseCase,
    private val getDispatcherPhoneUseCase: GetDispatcherPhoneUseCase,
    private val evrivelAnalyticsSection: TrackingService,
) :
    MviViewModel<ScreenState, PostPaymentAction, PostPaymentEffect>(ScreenState()) {

    /**
     * Each action leads to one state change, effect or tracking call. BackClicked and ClearClicked
     * both end in Close, but ClearClicked first tracks the item-paid event.
     */
    override fun onEvent(action: PostPaymentAction) {
        super.handleEvent(action)
        when (action) {
            PostPaymentAction.BackClicked ->
                resetState()

            PostPaymentAction.CheckStateClicked ->
                checkPaymentState()

            is PostPaymentAction.ClearClicked ->
                onPaymentItemPaid(action.orderId, recipientId = action.recipientId)

            is PostPaymentAction.PaymentStateShown -> {
                trackEvent(
                    event = "delivery_receive_payment_qr_code",
                    orderId = action.orderId,
                    recipientId = action.recipientId
                )
            }

            PostPaymentAction.SupportClicked ->
                updateState { copy(bottomSheet = ScreenState.BottomSheet.SupportBottomSheet) }

            PostPaymentAction.SupportCallClicked ->
                callToSupport()

            PostPaymentAction.BottomSheetDismissed ->
                updateState { copy(bottomSheet = null) }

            PostPaymentAction.CloseErrorDialogClicked ->
                updateState { copy(dialogState = null) }
        }
    }

    /**
     * A null orderId closes the screen at once. Otherwise progress is shown before loading, and a
     * point id that is not in the order also closes the screen.
     */
    fun setup(orderId: String?, routePointId: Int) {
        if (orderId != null) {
            viewModelScope.launch {
                updateState { copy(typedProgress = CheckMarkStyle.DEFAULT) }
                val loadActiveOrderResult = loadActiveDeliveryOrder(orderId, isForciblyUpdate = false)
                if (loadActiveOrderResult.isSuccess) {
                    val order = loadActiveOrderResult.getOrThrow()
                    val point = order.findPointById(routePointId)
                    if (point != null) {
                        // Only a remaining point gets live updates. Any other point is shown once
                        // from this load and is never refreshed.
                        if (point.isRemainingPoint()) {
                            subscribeOrderUpdates(orderId, routePointId)
                        }
                        updateState { point.toScreenState(orderId) }
                    } else {
                        offerEffect(PostPaymentEffect.Close)
                    }
                }
                // Any exception from the load closes the screen. The manual check turns the same
                // failure into an error dialog instead.
                if (loadActiveOrderResult.exceptionOrNull() != null) {
                    offerEffect(PostPaymentEffect.Close)
                }
            }
        } else {
            offerEffect(PostPaymentEffect.Close)
        }
    }

    private fun subscribeOrderUpdates(orderId: String, routePointId: Int) {
        viewModelScope.launch {
            observeActiveDeliveryOrdersUseCase.execute()
                .collect { event ->
                    if (event.isSuccess) {
                        // Every successful update event triggers a non-forced reload. The state is
                        // replaced only when findScreenState yields a value. showRejected is
                        // false, so background updates can close the screen on approval but never
                        // open the rejected dialog.
                        loadActiveDeliveryOrder(orderId, isForciblyUpdate = false).onSuccess { order ->
                            order.findScreenState(routePointId)?.let { newState ->
                                updateState { newState }
                            }
                            handleOrderStatus(order, showRejected = false)
                        }
                    }
                }
        }
    }

    private fun checkPaymentState() {
        viewModelScope.launch {
            updateState { copy(typedProgress = CheckMarkStyle.DEFAULT) }
            // The orderId comes from the current state. If it is null, requireNotNull fails inside
            // runCatching and the code goes to the error-dialog branch below.
            val loadActiveOrderResult = loadActiveDeliveryOrder(screenState.value.orderId, isForciblyUpdate = true)
            loadActiveOrderResult.onSuccess { order ->
                updateState { copy(typedProgress = null) }
                handleOrderStatus(order)
            }
            if (loadActiveOrderResult.exceptionOrNull() != null) {
                updateConnectionState()
            }
        }
    }

    /**
     * The status is null when the point is missing from the order, and that nullable value still
     * goes to isApproved and isRejected. Approval is checked first, so an approved status never
     * opens the rejected dialog.
     */
    private fun handleOrderStatus(order: DeliveryOrder, showRejected: Boolean = true) {
        val status = order.findPointById(screenState.value.routePointId)
            ?.cashlessPostpayment
        when {
            status.isApproved -> handlePaymentApproved()
            showRejected && status.isRejected -> updateState {
                copy(dialogState = ScreenState.DialogState.PaymentRejectedErrorDialogState)
            }
        }
    }

    /**
     * Wrapping requireNotNull in runCatching turns a null id into a failed Result that callers
     * handle, instead of an exception that escapes the coroutine.
     */
    private suspend fun loadActiveDeliveryOrder(
        orderId: String?,
        isForciblyUpdate: Boolean,
    ): Result<DeliveryOrder> =
        runCatching { getActiveDeliveryOrderUseCase.getActiveDeliveryOrder(requireNotNull(orderId), isForciblyUpdate) }

    private fun handlePaymentApproved() {
        viewModelScope.launch {
            updateState { copy(typedProgress = CheckMarkStyle.CHECK_MARK) }
            // Keeps the check mark on screen for one second before progress is cleared and the
            // screen closes.
            delay(1000L)
            updateState { copy(typedProgress = null) }
            offerEffect(PostPaymentEffect.Close)
        }
    }

    private fun resetState() {
        offerEffect(PostPaymentEffect.Close)
    }

    private fun onPaymentItemPaid(orderId: String?, recipientId: String?) {
        trackEvent(
            event = "delivery_receive_payment_item_paid_for",
            orderId = orderId,
            recipientId = recipientId
        )
        resetState()
    }

    /**
     * Both ids may be null and are still put into the properties map under their keys.
     */
    private fun trackEvent(event: String, orderId: String?, recipientId: String?) {
        evrivelAnalyticsSection.trackEventWithParams(
            event = event,
            properties = mapOf("order_id" to orderId, "recipient_id" to recipientId)
        )
    }

    /**
     * The support sheet closes before the phone lookup. If the lookup returns null or throws, no
     * call effect is emitted.
     */
    private fun callToSupport() {
        evrivelAnalyticsSection.logInfo("delivery_receive_payment_support")
        updateState { copy(bottomSheet = null) }

        viewModelScope.launch {
            runCatching {
                requireNotNull(getDispatcherPhoneUseCase.execute())
            }.onSuccess {
                offerEffect(PostPaymentEffect.NavigateToCall(it))
            }
        }
    }

    private fun updateConnectionState() {
        updateState { copy(typedProgress = null) }
        // Network availability is read when the failure happens. Offline gives the internet
        // dialog, and any other failure gives the generic one.
        val isNetworkAvailable = isNetworkAvailableProvider.invoke()
        val dialogState = when {
            !isNetworkAvailable -> ScreenState.DialogState.InternetConnectionErrorDialogState
            else -> ScreenState.DialogState.SomethingWentWrongDialogState
        }
        updateState { copy(dialogState = dialogState) }
    }

    /**
     * Exposes only the progress style. distinctUntilChanged drops repeats, so setting DEFAULT
     * twice in a row reaches collectors once.
     */
    val typedProgress = screenState.map { it.typedProgress }
        .distinctUntilChanged()
}
