package ua.com.evrivel.uklondriver.features.currentorder

import app.courier.orders.OrderActionsView
import api.OrderApi
import app.network.base.NetworkAwarePresenter
import chain.OrderChainRepository
import config.AppFlags
import app.dialog.ColoredDialogFragment
import app.domain.CompletionReason
import app.domain.DeferredPaymentState
import app.driver2.DriverApi
import app.errors.GeoException
import firebase.FirebaseCase
import app.order5.Order2
import app.order5.OrderCancellation
import app.order5.OrderCommand
import order.OrderState
import app.order5.ProductType
import app.order5.RoutePointType
import order.toDriverLocation
import order.outcome.OrderCompletion
import app.platform.LocationProvider
import app.platform.TimeProvider
import app.platform.TrackingService
import settings.OpenSettingsUseCase
import timer.TimerController
import tracking.OrderTracker
import ua.com.evrivel.uklondriver.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CurrentOrderPresenter(
    private val ioDispatcher: CoroutineDispatcher,
    private val navigationController: OpenSettingsUseCase,
    private val firebaseCase: FirebaseCase,
    private val clientInfoProvider: LocationProvider,
    private val analytics: TrackingService,
    private val timeProvider: TimeProvider,
    private val featureFlags: DriverApi.DriverProfileState,
    private val orderChainRepository: OrderChainRepository,
    private val orderTracker: OrderTracker,
    private val orderApi: OrderApi
) : NetworkAwarePresenter<CurrentOrderView, OrderActionsView>(),
    TimerController.TimerReceiver {

    private var orderId: String? = null
    private var currentOrder: Order2? = null
    private lateinit var currentOrderItem: Order2.OrderItem
    private var pendingIndex = 0
    private var contactJob: Job? = null

    private fun handleOrderEvent(event: OrderCompletion) {
        val order = currentOrder ?: return
        val orderId = order.orderId

        // Events for any order other than the current one are dropped without saving or refreshing
        // anything.
        if (event.orderId != orderId) {
            return
        }

        when (event) {
            is OrderCompletion.Billed -> {
                // Billing ends the idle period: it becomes inactive, its timestamp is cleared and
                // the final paid and total idle times are stored.
                order.idle = order.idle.copy(
                    paidIdleTimeSeconds = event.paidIdleTimeSeconds,
                    totalIdleTime = event.idleTimeMillis,
                    isActive = false,
                    timestamp = null
                )
            }

            is OrderCompletion.IdleWindow -> {
                // Opening the idle window marks idle as active and records when paid idle starts
                // and when cancellation by idle becomes available.
                order.idle = order.idle.copy(
                    paidIdleStartedAt = event.paidIdleStartingAt,
                    cancellationByIdleAvailableAt = event.cancellationByIdleAvailableAt,
                    isActive = true
                )
            }

            else -> {

            }
        }

        // Other event types still reach this point, so the order is saved and every view is
        // refreshed for them too.
        saveOrder(order)

        updateRideStatusView()

        updateActionButtons()

        scheduleTimer()

        updateTimeLeft()
    }

    private fun processRoutePoints() {
        val order = currentOrder ?: return

        // A missing order item closes the actions view and returns from the whole function, so
        // later points are not processed.
        order.route.routePoints.forEachIndexed { index, routePoint ->
            val orderItem = order.orderItems[routePoint.orderItemId] ?: run {
                actionsView.close()
                return
            }
            // Each point overwrites these fields, so after a full pass they hold the last route
            // point's item and index.
            currentOrderItem = orderItem
            pendingIndex = index
            when (routePoint.type) {
                // The pickup handler gets the following point, which is null when the pickup is
                // the last point.
                RoutePointType.PICKUP -> handleOrderState(
                    orderState = orderItem.orderState,
                    point = order.route.routePoints.getOrNull(index + 1),
                    deferredState = order.deferredState
                )

                RoutePointType.DROP_OFF -> handleOrderState(
                    orderState = orderItem.orderState,
                    pointIndex = index
                )

                // Any other point type throws here and aborts processing of the remaining points.
                RoutePointType.UNKNOWN,
                RoutePointType.RETURN,
                RoutePointType.CANCELED,
                RoutePointType.DRIVER ->
                    throw GeoException("Ride-hailing orders cannot have route points of " + routePoint.type + " type")
            }
        }
    }

    private fun handleCancelOrder() {
        val order = currentOrder ?: return
        val product = order.product ?: return
        val productType = product.productType ?: return
        // A missing product, product type or wire name makes cancellation silently do nothing.
        val productName = ProductType.toWireName(productType) ?: return

        // Without a scope nothing is launched and no progress is shown.
        val jobScope = scope ?: return

        val job = jobScope.launch {

            view.showProgress()

            handleChainOfOrders(
                runCatching {
                    withContext(ioDispatcher) {
                        orderChainRepository.cancelOrder(
                            productName = productName
                        )
                    }
                }.getOrElse {

                    // On failure the chain handler is skipped, and completion still hides
                    // progress.
                    view.showStatusText(
                        R.string.earning_header_error,
                        ColoredDialogFragment.ColorSchema.RED
                    )
                    return@launch
                }
            )
        }

        job.invokeOnCompletion {
            view.hideProgress()
        }
    }

    private fun sendOrderAction(orderId: String) {
        val action = OrderCommand.OrderLocationUpdate(
            orderId = orderId,
            location = clientInfoProvider.lastLocation.toDriverLocation()
        )
        runOrderAction(action)
    }

    private fun updateRideStatusView() {
        when {
            // The first matching branch wins, so a pending deferred-payment confirmation takes
            // priority over suspension and over all order states.
            currentOrder?.deferredState == DeferredPaymentState.CONFIRMATION_REQUESTED -> {
                // Without a scope the idle check is skipped, but the other branches are still not
                // evaluated.
                scope?.launch {
                    checkIdleFeature()
                }
                return
            }
            currentOrder?.isSuspended == true -> {
                showCancelError()
                return
            }
            currentOrder?.deferredState != DeferredPaymentState.UNSPECIFIED &&
                currentOrder?.orderState == OrderState.ORDER_STATE_WAITING_FOR_PROCESSING -> {
                showOrderInfo()
                return
            }
            currentOrder?.orderState == OrderState.ORDER_STATE_ACCEPTED ->
                handlePickup()
            currentOrder?.orderState == OrderState.ORDER_STATE_ARRIVED ->
                updateArrivedState()
            currentOrder?.orderState == OrderState.ORDER_STATE_RUNNING ->
                updateRunningState()
        }
    }

    private fun handleCancelOrderByIdle() {
        val order = currentOrder ?: return
        val orderId = order.orderId ?: return

        val jobScope = scope ?: return

        val job = jobScope.launch {

            view.showProgress()

            runCatching {

                withContext(ioDispatcher) {
                    orderApi.cancelOrderByIdle(
                        orderId = orderId
                    )
                }

            }.onSuccess {

                // Actions are shown only on success. Progress is hidden on both success and
                // failure through the completion handler below.
                view.showActions()

            }.onFailure { throwable ->

                handleError(throwable)
            }
        }

        job.invokeOnCompletion {
            view.hideProgress()
        }
    }

    private fun requestCancelByIdle(
        orderId: String,
        isCancelByIdle: Boolean
    ) {
        // A null reason is sent when the cancellation is not caused by idle time.
        val reason = if (isCancelByIdle) {
            CompletionReason.BY_IDLE_TIME
        } else {
            null
        }

        val cancellation = OrderCancellation(
            reasonId = reason,
            location = clientInfoProvider.lastLocation.toDriverLocation()
        )
        runOrderAction(
            orderAction = OrderCommand.OrderCancelCommand(
                orderId = orderId,
                cancellation = cancellation
            ),
            isCancelByIdle = isCancelByIdle
        )
    }


    private fun updateArrivedState() {
        val order = currentOrder

        val isIdleActive = order?.idle?.isActive == true

        if (isIdleActive) {
            hideProgress()

            return
        }

        // With pickupTime 1000 and now 1001, elapsed is 1 and the retry error is shown. When now
        // equals pickupTime, or the order is null, the order is rendered instead.
        val hasTimedOut = order?.let { ord ->

            val currentTime =
                timeProvider.getTimeMillis()

            val elapsed =
                currentTime - ord.pickupTime

            elapsed > 0L

        } ?: false

        if (hasTimedOut) {
            showRetryError()
        } else {
            renderCurrentOrder()
        }
    }

    private fun showForbiddenCancellation() {
        val params = mapOf("order_id" to orderId)
        analytics.trackEventWithParams(
            event = "forbidden_cancellation_too_far_from_pickup_location",
            params = params
        )
        view.hideEmpty()
    }

    private fun runOrderAction(
        orderAction: OrderCommand,
        navigationIndex: Int? = null,
        isCancelByIdle: Boolean = false,
        withBlockingProgress: Boolean = false
    ) {
        // Only one order action runs at a time: the previous one is cancelled first.
        contactJob?.cancel()

        // Without a scope, contactJob becomes null and no action runs, but the previous action has
        // already been cancelled.
        val newJob = scope?.launch {
            requestChangeOrderItemStateCoroutine(
                orderAction = orderAction,
                navigationIndex = navigationIndex,
                isCancelByIdle = isCancelByIdle,
                withBlockingProgress = withBlockingProgress
            )
        }?.apply {
            // This also fires when the job is cancelled by a newer action, so progress is hidden
            // on success, failure and cancellation alike.
            invokeOnCompletion {
                view.hideProgress()
            }
        }

        contactJob = newJob
    }


    private fun updateRunningState() {
        val order = currentOrder

        val isIdleActive = order?.idle?.isActive == true

        if (isIdleActive) {
            hideProgress()
        } else {
            showIdleError()
        }
    }

    private fun showCancellationReasons(reasons: List<CompletionReason>) {
        // With no reasons the retry view is hidden. With no orderId, nothing is shown.
        if (reasons.isEmpty()) {
            view.hideRetry()

            return
        }

        val theOrderId = orderId ?: return

        actionsView.showCancelReasons(
            orderId = theOrderId,
            reasonIds = reasons.map { it.value }.toTypedArray()
        )
    }

    private fun isOrderExpired(): Boolean {
        val order = currentOrder ?: return false

        val now =
            timeProvider.getTimeMillis()

        // Returns true if any one condition holds: the pickup time has passed, route complaints
        // are disabled, or the driver lacks priority access.
        return now > order.pickupTime ||
            !firebaseCase.isTicketRouteComplaintEnabled() ||
            !featureFlags.hasPriorityAccess
    }

    private fun showRoutePoints() {
        val order = currentOrder ?: return
        val routePoints =
            order.route.routePoints.map { routePoint ->
                val isActive = routePoint.orderItemId == currentOrderItem.orderItemId
                val canDrop = true
                Route.RoutePoint(
                    address = routePoint.address,
                    entrance = routePoint.entrance,
                    type = routePoint.type,
                    active = isActive,
                    canDrop = canDrop
                )
            }
        view.showRoute(Route(routePoints, order.isSuspended))
    }

    private fun forceCompleteOrder(orderId: String) {
        val forceComplete = AppFlags.FORCE_COMPLETE_ORDER
        val action = OrderCommand.OrderCompleteCommand(
            orderId = orderId,
            forceComplete = forceComplete
        )

        runOrderAction(orderAction = action)
    }

    private fun updateActionButtons() {
        when {
            isCancelEnabled() -> view.showOrderCompleted()
            else -> updateActionButtons2()
        }
    }

    private fun scheduleIdleCancel(cancellationByIdleAvailableAt: Long?) {
        // A null time leaves the timer unchanged.
        cancellationByIdleAvailableAt?.let {
            updateTimer(it)
        }
    }

    private fun isArrivedOrRunning(): Boolean {
        val order = currentOrder

        return order?.orderState == OrderState.ORDER_STATE_ARRIVED ||
            order?.orderState == OrderState.ORDER_STATE_RUNNING
    }

    private fun refreshFare(showProgress: Boolean) {
        val order = currentOrder ?: return

        val clientInfo = clientInfoProvider.lastLocation

        // Without a known location, map info is still requested, just without coordinates and
        // bearing.
        if (clientInfo == null) {
            requestOrderMapInfo(
                orderId = order.orderId,
                orderType = order.orderType,
                showProgress = showProgress
            )
            return
        }

        requestOrderMapInfo(
            orderId = order.orderId,
            orderType = order.orderType,
            latitude = clientInfo.latitude,
            longitude = clientInfo.longitude,
            bearing = clientInfo.bearing,
            showProgress = showProgress
        )
    }
}
