package ua.com.evrivel.uklondriver.features.currentorder

import androidx.compose.runtime.internal.StabilityInferred
import config.FeatureFlags
import app.errors.AccountException
import app.errors.BlockedException
import errors.CancellationForbiddenException
import app.errors.HistoryException
import app.errors.KeyException
import app.errors.LeaseException
import errors.OrderCanceledException
import errors.OrderChangedException
import errors.OrderCompletedException
import errors.OrderExpiredException
import errors.OrderTakenException
import errors.OrderUnavailableException
import driver.idle.IdleStatusRepository
import idle.OrderStateStorage
import driver.idle.StartIdleUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.courier.orders.OrderActionsView
import app.driver2.NotificationsView
import orders.Order
import app.order5.OrderCommand
import app.order5.OrderItemState
import orders.OrderState
import app.order5.ProductType
import app.order5.RoutePoint
import app.order5.RoutePointType
import orders.toDriverLocation
import app.platform.LocationProvider
import app.platform.TrackingService
import app.network.base.NetworkAwarePresenter
import app.util.AppSession
import timer.TimerController
import app.usecase2.ObserveActiveRideHailingOrders

@StabilityInferred(parameters = 0)
class CurrentOrderPresenter(
    private val clientInfoProvider: LocationProvider,
    private val orderStateResolver: StartIdleUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    private val countdownTimer: TimerController,
    private val orderStateStorage: OrderStateStorage,
    private val chainOfOrdersRepository: IdleStatusRepository,
    private val orderListener: NotificationsView,
    private val analytics: TrackingService,
    private val observeActiveOrdersUseCase: ObserveActiveRideHailingOrders
) : NetworkAwarePresenter<CurrentOrderView, OrderActionsView>(), TimerController.TimerReceiver {

    private var arrivalConfirmed = false

    private var orderId: String? = null
    private var currentOrder: Order? = null
    private lateinit var currentOrderItem: Order.OrderItem
    private var chainOfOrdersJob: Job? = null
    private var actionParameters: CurrentOrderAction? = null
    private var actionInProgress = false

    private fun onPrimaryButtonTap() {
        // A missing order, product or product type counts as not a delivery and completes the
        // order directly.
        val isDelivery = currentOrder?.product?.productType?.let { ProductType.isDelivery(it) } == true

        if (isDelivery) {
            getView().showCompleteDeliveryConfirmation()
        } else {
            // currentOrderItem is lateinit, so this throws if no item has been assigned yet.
            forceCompleteOrder(currentOrderItem.orderItemId)
        }
    }

    /**
     * Returns quietly when no order id or pending action is set, leaving actionInProgress
     * untouched.
     */
    private fun performPendingAction() {
        val pendingOrderId = orderId ?: return
        val pendingAction = actionParameters ?: return

        // Set before the command is built, so a throw while building the command leaves it true.
        actionInProgress = true

        when (pendingAction) {
            is CurrentOrderAction.ChangeStatus -> {
                val command = when (pendingAction.toStatus) {
                    CurrentOrderAction.ChangeStatus.OrderStatus.ARRIVED -> {
                        // Arrival is reported by sending the last known location rather than a
                        // plain status change.
                        val driverLocation = clientInfoProvider.lastLocation.toDriverLocation()
                        OrderCommand.OrderLocationUpdate(pendingOrderId, driverLocation)
                    }

                    CurrentOrderAction.ChangeStatus.OrderStatus.COMPLETED -> {
                        // Whether completion is forced comes from the feature flag, not from the
                        // caller.
                        val force = FeatureFlags.FORCE_COMPLETE_ORDER
                        OrderCommand.OrderCompleteCommand(pendingOrderId, force)
                    }
                }
                // Always forced, so any failure of a pending action is also logged by handleError.
                runOrderAction(command = command, isForced = true)
            }
        }
    }

    private fun onRunningButtonTap(navigationIndex: Int?) {
        analytics.trackEventWithParams(
            event = "running_button_tap",
            params = mapOf("order_id" to orderId)
        )

        val orderItemId = currentOrderItem.orderItemId
        navigateToOrderItem(orderItemId, navigationIndex)
    }

    private fun handleError(e: Throwable, isForced: Boolean) {
        if (isForced) {
            logCancellationError(e)
        }

        // The first matching branch wins, so a subtype must stay above any supertype it extends;
        // unmatched errors fall to the general error.
        when (e) {
            is KeyException -> getView().hideDetails()
            is OrderTakenException -> getView().showOrderTakenError()
            is OrderCanceledException -> getView().showOrderCanceledError()
            is OrderExpiredException -> getView().showOrderExpiredError()
            is AccountException -> getView().showAccountError()
            is OrderUnavailableException -> getView().showOrderUnavailableError()
            is OrderChangedException -> getView().showOrderChangedError()
            is OrderCompletedException -> getView().showOrderCompletedError()
            is HistoryException -> getView().showHistoryError()
            is BlockedException -> getView().showBlockedError()
            is LeaseException -> getView().showLeaseError()
            is CancellationForbiddenException -> showForbiddenCancellation()
            else -> getView().showGeneralError()
        }
    }

    private fun subscribeOrderEta() {
        val order = currentOrder ?: return
        // With no scope, nothing is launched and the ETA is never shown.
        getScope()?.launch {
            orderEtaRepository.observeOrderEta(order.orderId).collect { eta ->
                getView().showEta(order, eta)
            }
        }
    }

    private fun showLocationHintIfNeeded() {
        // A null preOrderState is treated as not a pre-order.
        val isPreOrder = currentOrder?.preOrderState ?: false
        val isLocationEnabled = AppSession.isInitialized()

        // The hint is shown only for pre-orders while AppSession is not initialized.
        if (isPreOrder && !isLocationEnabled) {
            getView().showLocationHint()
        }
    }

    private fun subscribeOrderStates() {
        val pointId = currentOrder?.orderId ?: return
        getScope()?.launch {
            orderStatesRepository.observeOrderStates(pointId).collect { event ->
                when (event) {
                    is OrderItemStateChanged -> onOrderItemStateChanged(
                        event.orderItemState, event.isCancelledByIdle, event.index
                    )

                    is PointNumberChanged -> onPointNumberChanged(event.pointNumber)
                    is OrderStatusChanged -> onOrderStatusChanged(event.state)
                    is RunningButtonTap -> onRunningButtonTap(event.index)
                }
            }
        }
    }

    private fun subscribePaidIdleEvents() {
        val order = currentOrder ?: return
        // Only one paid idle subscription is kept alive at a time.
        chainOfOrdersJob?.cancel()
        // Left null when there is no scope, so nothing is collected and nothing needs cancelling
        // later.
        chainOfOrdersJob = getScope()?.launch {
            paidIdleEventsRepository.observePaidIdleEvents(order.orderId).collect { event ->
                getView().showPaidIdleEvent(event)
            }
        }
    }

    private fun onOrderStatusChanged(state: RoutePoint?) {
        currentOrder?.let { orderListener.showMessage(it.orderId) }

        getView().hideProgress()

        // Pickup points get their own state; otherwise the status is shown by product type, or
        // nothing if the type is missing.
        if (state?.type == RoutePointType.PICKUP) getView().showPickupState() else currentOrder?.product?.productType?.let { getView().showOrderStatus(it) }

        updateOrderCallState(true)
    }

    private fun onTripStarted() {
        updateOrderCallState(true)
        getView().hideProgress()
        currentOrder?.product?.productType?.let { getView().showRouteState(it) }
    }

    private fun onOrderItemStateChanged(
        itemState: OrderItemState,
        isCancelledByIdle: Boolean,
        navigationIndex: Int?
    ) {
        if (isCancelledByIdle) {
            analytics.trackEventWithParams(event = "order_cancelation_without_ticket", params = mapOf("order_cancellation" to true))
        }
        // Canceled item states are ignored entirely: nothing is updated, saved or navigated.
        if (itemState.state != OrderState.ORDER_STATE_CANCELED) {
            // The item state is only applied when the item belongs to this order, but the order
            // state below is updated and saved either way.
            val isItemOfOrder = currentOrder?.orderItems?.keys?.contains(itemState.orderItemId) ?: false
            if (isItemOfOrder) {
                updateItemState(itemState.orderItemId, itemState.state)
            }
            currentOrder?.orderState = itemState.state
            currentOrder?.let { saveOrder(it) }
            showNavigationWithSelectedAddress(navigationIndex)
        }
    }

    private fun onPointNumberChanged(pointNumber: Int) {
        getView().hideProgress()
        // Reaching a point with no next one completes the ride.
        if (!hasNextPoint(pointNumber)) {
            completeRide()
        }
    }

    private fun subscribeRiderInfo() {
        val pointId = currentOrder?.orderId ?: return

        getScope()?.launch {
            runCatching {
                // The rider lookup runs on the IO dispatcher; the view is updated back on the
                // scope's dispatcher.
                withContext(ioDispatcher) {
                    riderRepository.getRiderInfo(pointId)
                }
            }.onSuccess { riderInfo ->
                getView().showRating(riderInfo.rating, riderInfo.orderStatistics.ordersCount)
            }.onFailure { exception ->
                Logger.logWarningWithTag(
                    tag = "OrderDetailsPresenter.subscribeRiderInfo",
                    message = exception.localizedMessage
                )
                // On failure a rating of 5.0 is shown with no order count, so the screen still
                // renders.
                getView().showRating(5.0f, null)
            }
        }
    }

    private suspend fun closeWithDelay() {
        // Waits 500 ms before closing the screen.
        delay(500L)
        getRouter().close()
    }

    private fun contactRider() {
        // Only the first rider is contacted; with no rider or no order id nothing is tracked or
        // opened.
        val riderId = currentOrder?.riders?.values?.firstOrNull()?.riderId
        val orderId = currentOrder?.orderId

        if (riderId != null && orderId != null) {
            analytics.trackEventWithParams(
                event = "contact_with_rider_chat_tap",
                params = buildAnalyticsParams(riderId)
            )
            getRouter().showDialog(orderId, riderId)
        }
    }

    private fun subscribeUnreadMessages() {
        val order = currentOrder ?: return
        // Without order items no unread-message subscription starts.
        val orderItems = order.orderItems ?: return

        // The item ids are copied when subscribing, so items added later are not observed.
        val itemIds = orderItems.keys.toList()

        getScope()?.launch {
            unreadMessagesRepository.observeUnreadMessages(itemIds).collect { unreadCount ->
                getView().showUnreadMessagesCount(unreadCount)
            }
        }
    }

    private fun trackArrivedButtonTap() {
        analytics.trackEventWithParams(event = "arrived_button_tap", params = mutableMapOf("order_id" to currentOrder?.orderId))
    }

    private fun trackRadiusIconTap() {
        analytics.trackEventWithParams(event = "active_order_screen_radius_icon_tap", params = mutableMapOf("order_id" to orderId))
    }

    private fun trackActiveOrderScreen() {
        analytics.trackEventWithParams(event = "active_order_screen", params = mutableMapOf("order_id" to orderId))
    }

    private fun trackActionsTap() {
        analytics.trackEventWithParams(event = "active_order_screen_actions_tap", params = mutableMapOf("order_id" to orderId))
    }

    /**
     * True only when arrival was confirmed, the order is in the arrived state and its idle is
     * active; a null order or null idle gives false.
     */
    private fun canConfirmArrival() = currentOrder?.run {
        arrivalConfirmed && orderState == OrderState.ORDER_STATE_ARRIVED && idle?.isActive == true
    } ?: false
}
