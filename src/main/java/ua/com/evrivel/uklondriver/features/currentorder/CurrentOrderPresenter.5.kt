package ua.com.evrivel.uklondriver.features.currentorder

import app.courier.orders.OrderActionsView
import app.chat3.ClientInfo
import app.common.OrderFormatter
import app.common.StringUtils
import common.roundToSeconds
import app.order3.ConditionsMapper
import app.elvolio.ClientContactPolicy
import app.dialog.ColoredDialogFragment
import app.domain.OrderKind
import errors.ConnectionException
import errors.RejectedStatusException
import errors.RequestException
import errors.RetryForbiddenException
import errors.RetryUnavailableException
import errors.ServerException
import errors.ServerNotRespondingException
import errors.ServiceUnavailableException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import numeric.secondsToMillisInt
import order.Order
import order.OrderState
import app.order5.OrderStateChange
import order.PaymentType
import app.order5.Product
import app.order5.ProductType
import app.order5.RoutePoint
import app.order5.RoutePointType
import app.platform.TimeProvider
import app.platform.TrackingService
import app.network.base.NetworkAwarePresenter
import settings.GetSettingsNavigatorUseCase
import settings.OpenSettingsUseCase
import timer.TimerController
import ua.com.evrivel.uklondriver.R
import waze.WazeConnectionHolder

class CurrentOrderPresenter : NetworkAwarePresenter<CurrentOrderView, OrderActionsView>(),
    TimerController.TimerReceiver {

    private lateinit var currentOrderItem: Order.OrderItem

    private var currentOrder: Order? = null
    private var contactJob: Job? = null
    private var mapInfoJob: Job? = null
    private var actionParameters: CurrentOrderAction? = null
    private var actionInProgress = false

    private val countdownTimer: TimerController
    private val navigationController: OpenSettingsUseCase
    private val getNavigatorUseCase: GetSettingsNavigatorUseCase
    private val analytics: TrackingService
    private val timeProvider: TimeProvider
    private val featureToggles: ClientContactPolicy
    private var featureFlags: Map<String, Boolean>? = null
    private val ioDispatcher: CoroutineDispatcher

    private fun requestOrderMapInfo(
        pickupAddressId: String?,
        regionId: OrderKind?,
        containerId: Double?,
        slotPoint: Double?,
        payload: Int?,
        preserveState: Boolean
    ) {
        // Cancelling the previous request first means only the latest call can deliver a map
        // result, so a slower earlier response cannot overwrite a newer one.
        mapInfoJob?.cancel()
        mapInfoJob = scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    loadOrderMap(pickupAddressId, regionId, containerId, slotPoint, payload)
                }
            }.onSuccess { orderMap ->
                if (preserveState) {
                    // Both branches get the same proximity check from containerId and slotPoint.
                    // preserveState only chooses which handler receives the loaded map.
                    handleNavigationResult(orderMap, isCloseEnough(containerId, slotPoint))
                } else {
                    handleRouteNavigation(orderMap, isCloseEnough(containerId, slotPoint))
                }
            }.onFailure { error ->
                Logger.logWarningWithTag("CurrentOrderPresenter.requestOrderMapInfo", error.localizedMessage)
            }
        }
    }

    private fun showPickupPoint() {
        // Without a pickup point, neither a hint nor driver info is shown.
        val point = currentOrder?.route?.routePoints
            ?.find { it.type == RoutePointType.PICKUP }
            ?: return

        val comment = point.comment

        if (comment.isNullOrEmpty()) {
            view.showDriverInfo()
        } else {
            view.showHint(comment)
        }
    }

    private fun handleContactButton() {
        if (featureToggles.isChatAvailable()) {
            // With no order items nothing happens. Loading failures are dropped with no feedback.
            currentOrder?.orderItems?.values?.let { items ->
                scope?.launch {
                    runCatching {
                        withContext(ioDispatcher) {
                            loadContactFilters(items)
                        }
                    }.onSuccess { filters ->
                        updateFilters(filters)
                    }
                }
            }
        } else {
            view.clearRoute()
        }
    }

    private fun showOrderInfo() {
        view.showMessage(R.string.your_current_order)

        currentOrder?.let { view.showOrder(it) }
    }

    private fun isNetworkError(error: Throwable) =
        error is ConnectionException || error is ServerException || error is ServerNotRespondingException

    private fun showDeliveryAddress() {
        val addressType = currentOrder?.product?.productConditions?.firstOrNull {
            it.conditionType == Product.ProductCondition.ConditionType.DELIVERY_TYPE
        }?.data
        val deliveryInfo = currentOrder?.delivery

        // The full address appears only for the "to_door" delivery condition with delivery data
        // present. Otherwise the call button is shown.
        if (addressType == "to_door" && deliveryInfo != null) {
            view.showFullAddress(deliveryInfo.entrance, deliveryInfo.floor, deliveryInfo.apartment)
        } else {
            view.showCallButton()
        }
    }

    private fun showStopByIndex(index: Int) {
        // An out-of-range index passes null to navigateToRoutePoint.
        val point = currentOrder?.route?.routePoints?.getOrNull(index)
        navigateToRoutePoint(point)
    }

    private fun showStop(point: RoutePoint) {
        resetNavigatorToDefault()
        view.showPaymentType(point)
    }

    private fun showOrderPrice() {
        val bonus = currentOrder?.payments?.driverBonus

        if (OrderFormatter.isBonusAvailable(bonus)) {
            view.showPopup(bonus.formatOrDefault(), getCurrentOrderAddress())
        }
    }

    private fun handleOrderState(state: OrderState, pointIndex: Int) {
        when (state) {
            OrderState.ORDER_STATE_RUNNING -> handleRunningState(pointIndex)
            OrderState.ORDER_STATE_COMPLETED -> onPointNumberChanged(pointIndex)
            else -> {}
        }
    }

    private fun trackWazeConnection() {
        analytics.trackEventWithParams(
            "used_navigations_waze_callback_result",
            mapOf("is_connected" to WazeConnectionHolder.get().isConnected())
        )
    }

    private fun handleRunningState(pointIndex: Int) {
        view.hideComment()

        if (hasNextPoint(pointIndex)) {
            view.hidePanel()
        } else {
            currentOrder?.product?.productType?.let { view.showOrderDetails(it) }
        }
    }

    private fun showOrderStatus() {
        val product = currentOrder?.product ?: return

        if (ProductType.isCarless(product.productType)) {
            view.hideCarNumber()
        } else {
            view.showStatus(product)
        }
    }

    private fun handleError(error: Throwable) {
        // Retry errors hide the retry control instead of showing a message.
        if (error is RetryForbiddenException || error is RetryUnavailableException) {
            view.hideRetry()
        } else {
            showErrorMessage(error)
        }
    }

    private fun callContact(title: String?, phone: String, clientType: ClientInfo.ClientType) {
        // order_id may be null when there is no current order.
        val ordersParams = hashMapOf("order_id" to currentOrder?.orderId)

        when (clientType) {
            ClientInfo.ClientType.GENERAL,
            ClientInfo.ClientType.DELIVERY_SENDER ->
                analytics.trackEventWithParams("contact_rider_call", ordersParams)

            ClientInfo.ClientType.DELIVERY_RECIPIENT ->
                analytics.trackEventWithParams(
                    "contact_recipient_call",
                    buildAnalyticsParams(phone)
                )

            else -> {}
        }

        actions.showMessage(title)
    }

    private fun showRouteStops() {
        val order = currentOrder ?: return

        val options = ConditionsMapper.mapConditions(
            order.additionalConditions,
            order.product.productType
        )

        if (options.isEmpty()) {
            view.showSnackbar()
        } else {
            view.showOptions(options)
        }
    }

    private fun showErrorMessage(error: Throwable, hide: Boolean = false) {
        // The first matching branch wins. hide only changes the fallback text for errors not
        // listed here.
        val textRes = when (error) {
            is RequestException -> R.string.request_error
            is ConnectionException -> R.string.connection_error
            is ServiceUnavailableException -> R.string.service_unavailable
            is ServerException -> R.string.server_error
            is RejectedStatusException -> R.string.rejected_status
            is ServerNotRespondingException -> R.string.server_not_responding_by_call
            else -> if (hide) R.string.error_generic else R.string.error_generic_with_retry
        }

        // Connection, server and server-not-responding errors use the green schema. Every other
        // error, RequestException included, uses red.
        val schema = if (isNetworkError(error))
            ColoredDialogFragment.ColorSchema.GREEN
        else
            ColoredDialogFragment.ColorSchema.RED

        view.showTextRes(textRes, schema)
    }

    private fun openNavigation() {
        val cityName = currentOrder
            ?.route
            ?.routePoints
            ?.lastOrNull()
            ?.sector

        // A missing or empty sector on the last route point shows the dialog instead.
        if (cityName.isNullOrEmpty()) {
            view.showDialog()
        } else {
            view.showPhone(StringUtils.titleCaseWords(cityName)!!)
        }
    }

    private fun showRetryError() {
        view.showMessage(R.string.connection_lost)
        view.showErrorMessage(R.string.click_to_retry)
    }

    private fun showRouteDistance() {
        // A missing distance counts as 0, which hides the distance.
        val distance = currentOrder?.route?.distance ?: 0f

        if (distance > 0) {
            view.setDistance(distance)
        } else {
            view.hideDistance()
        }
    }

    private fun hideProgress() {
        view.showMessage(R.string.connection_lost)

        view.hideLoader()
    }

    private fun refreshOrderState() {
        observeChainOfOrdersState()
        refreshAllSections()
        scheduleTimer()
        updateTimeLeft()
        subscribeIdleState()
        subscribePaidIdleEvents()
        updateActionButtons()
        updateRideStatusView()
        showRoutePoints()
        showPickupPoint()
        updateAcceptedState()
        showWaitingState()
        subscribeOrderUpdates()
        subscribeOrderStates()
        checkOrderCompleted()
        handleContactButton()
        subscribeUnreadMessages()
        subscribeOrderEta()
        showLocationHintIfNeeded()
        subscribeDeferredOrderStateEvents()

        // The pending action runs last, after every section and subscription is refreshed, and
        // only while no other action is in progress.
        if (!actionInProgress) {
            performPendingAction()
        }
    }

    /**
     * A missing multiplier or one of exactly 1 shows the empty state. Above 1 shows the amount,
     * and below 1 shows progress.
     */
    private fun showRating() {
        val multiplier = currentOrder?.orderCost?.multiplier

        if (multiplier == null) {
            view.showEmpty()
            return
        }

        when {
            multiplier > 1f -> view.setAmount(multiplier)
            multiplier < 1f -> view.setProgress(multiplier)
            else -> view.showEmpty()
        }
    }

    /**
     * Example: timerMillis 10_000 and now 4_000 give a 6_000 ms countdown. A deadline at or before
     * now goes straight to the arrived state.
     */
    private fun updateTimer(timerMillis: Long) {
        val now = timeProvider.getTimeMillis()
        val diff = timerMillis - now

        if (diff > 0L) {
            startCountDown(diff)
        } else {
            handleArrivedState()
        }
    }

    private fun completeRide() {
        trackEvent("COMPLETE_RIDE")

        currentOrder?.orderId?.let {
            // currentOrderItem must be initialized by this point, or the lateinit access throws.
            actions.showAlert(it, currentOrderItem.orderItemId)
        }

        // The screen closes whether or not an alert was shown.
        actions.close()
    }

    private fun showPaymentMethod() {
        val order = currentOrder ?: return

        when (order.payments.paymentType) {
            PaymentType.CASH -> onCallClient()
            PaymentType.CASHLESS -> handlePaymentCard()
            PaymentType.MIXED -> onMessageClient()
            PaymentType.COMPENSATION -> onNavigateToClient()
            PaymentType.UNKNOWN ->
                view.showAddress(
                    order.orderCost.amount.formatAmount(),
                    getCurrentOrderAddress()
                )
            else -> {}
        }

        // The price popup is attempted after every payment type, including ones not listed.
        showOrderPrice()
    }

    /**
     * An unknown orderItemId leaves the map untouched, but the views below are refreshed either
     * way.
     */
    private fun updateItemState(orderItemId: String, state: OrderState) {
        currentOrder?.orderItems?.let { items ->
            items[orderItemId]?.let { oldValue ->
                items.put(
                    orderItemId,
                    oldValue.copy(orderItemState = state)
                )
                // The map is assigned back so that the order sees the updated item.
                currentOrder?.orderItems = items
            }
        }

        updateRideStatusView()
        updateActionButtons()
        showRoutePoints()
        showPickupPoint()
    }

    private fun checkOrderCompleted() {
        if (currentOrder?.orderState == OrderState.ORDER_STATE_COMPLETED) {
            completeRide()
        }
    }

    private fun updateTimeLeft() {
        currentOrder?.idle?.cancellationByIdleAvailableAt?.let(::updateTimer)
    }

    private fun handleStatusChange(stateChange: OrderStateChange) {
        // The new state is stored before branching. Only ACCEPTED and CANCELED trigger extra work.
        currentOrder?.orderState = stateChange.state

        when (currentOrder?.orderState) {
            OrderState.ORDER_STATE_ACCEPTED -> updateAcceptedState()
            OrderState.ORDER_STATE_CANCELED -> closeOrderSession()
            else -> {}
        }
    }

    private fun showWaitingState() {
        if (isCancelEnabled()) {
            view.showOrderCompleted()
        }
    }

    private fun updateActionButtons() {
        processRoutePoints()
        updateRideStatusView()

        val order = currentOrder

        // A suspended order hides the order view even when cancelling is enabled.
        if (order?.isSuspended == true) {
            view.hideOrder()
        } else if (isCancelEnabled()) {
            view.showOrderCompleted()
        }
    }

    private fun scheduleTimer() {
        val idle = currentOrder?.idle

        if (idle != null && idle.isActive) {
            val now = timeProvider.getTimeMillis()
            // If paidIdleStartedAt is missing, diff is 0, so the delay falls back to
            // paidIdleTimeSeconds converted to milliseconds.
            val diff = (idle.paidIdleStartedAt ?: now) - now

            val delay = if (diff > 0L) -diff else secondsToMillisInt(idle.paidIdleTimeSeconds)

            // The delay is rounded to whole seconds before the countdown starts.
            countdownTimer.start(roundToSeconds(delay), this@CurrentOrderPresenter)
        } else {
            countdownTimer.stop()
        }
    }

    private fun showContactPhone() {
        if (isWazeNotSupported()) {
            val riderName = currentOrder?.riders?.values?.firstOrNull()?.name

            if (!riderName.isNullOrEmpty()) {
                view.showLabel(riderName)
            }
        }
    }

    private fun handleOrderUpdate(stateChange: OrderStateChange) {
        // A change addressed to the order itself updates the order state
        if (stateChange.orderId == stateChange.orderItemId) {
            handleStatusChange(stateChange)
        }

        // Item-level changes apply only to items this order already holds. The contact job is
        // cancelled before the item state changes.
        if (currentOrder?.orderItems?.keys?.contains(stateChange.orderItemId) == true) {
            contactJob?.cancel()

            updateItemState(stateChange.orderItemId, stateChange.state)
        }

        // The order is saved after every update, even when neither the order nor any item matched.
        currentOrder?.let { saveOrder(it) }
    }

    companion object
}
