/*
 * Drives the active-order screen: it keeps the order being worked in currentOrder and the route
 * item being acted on in currentOrderItem. It renders the price, payment split, route, stops,
 * rider rating and contacts to the view, and turns driver taps into OrderCommand requests, idle
 * start and stop calls, or navigator launches. refreshOrderState is the main refresh, and it also
 * opens long-lived flow subscriptions on the nullable base-class scope, so nothing is launched
 * while scope is null. Most requests run under withContext(ioDispatcher) and resume on the
 * launching coroutine. Their failures go to one of the two handleError overloads or to the logger.
 * Order changes are applied to currentOrder in place, pushed back through saveOrder, and followed
 * by a re-render of the status view and action buttons.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import android.os.Build
import android.os.CountDownTimer
import app.chat.GetChatInfoUseCase
import app.chat.ObserveNewChatMessagesForCurrentOrderUseCase
import app.chat3.ClientInfo
import app.common.DateFormatter
import app.common.OrderFormatter
import app.common.StringUtils
import app.courier.orders.NotificationType
import app.courier.orders.OrderActionsView
import app.dialog.ColoredDialogFragment
import app.domain.CompletionReason
import app.domain.DeferredPaymentState
import app.domain.OrderKind
import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import app.driver2.DriverApi
import app.driver2.NotificationsView
import app.elvolio.ClientContactPolicy
import app.elvolio.GetClientsContactsUseCase
import app.errors.AccountException
import app.errors.BlockedException
import app.errors.GeoException
import app.errors.HistoryException
import app.errors.KeyException
import app.errors.LeaseException
import app.errors.SubCodeException
import app.logging2.Logger2
import app.navigation.NavigatorMapper
import app.navigation4.NavigationApp
import app.network.base.NetworkAwarePresenter
import app.obnora.ViewStateProvider
import app.order.usecase.CancelOrderUseCase
import app.order.usecase.GetOrderCancelReasonsUseCase
import app.order.usecase.OrderActionHandler
import app.order.usecase.OrderMapLoader
import app.order3.ConditionsMapper
import app.order5.MapRoutePoint
import app.order5.Order2
import app.order5.OrderCancellation
import app.order5.OrderCommand
import app.order5.OrderItemState
import app.order5.OrderMap
import app.order5.OrderState
import app.order5.OrderStateChange
import app.order5.Product
import app.order5.ProductType
import app.order5.Client
import app.order5.RoutePoint
import app.order5.RoutePointType
import app.platform.BooleanSupplier
import app.platform.DeviceInfoProvider
import app.platform.LocationSource
import app.platform.TimeProvider
import app.platform.TrackingService
import app.pricing.PriceCalculator
import app.rider2.OrderInfoProvider
import app.settings.SettingsStore
import app.usecase2.GetCurrentOrderEtaUseCase
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.GetActiveRideHailingOrderUseCase
import app.usecase2.GetDriverConfigurationUseCase2
import app.usecase2.IsShowDecomposedPriceUseCase
import app.usecase2.ObserveActiveRideHailingOrders
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObserveOrderEtaUseCase
import app.usecase2.ObserveOrderStateChangedUseCase
import app.usecase2.SettingsFlagUseCase
import app.util.AppSession
import common.roundToSeconds
import config.AppFlags
import courier.tickets.TicketsSectionHolder
import courier.tickets.TicketsSectionRef
import driver.idle.StopIdleUseCase
import driver.idle.IdleStatusRepository
import driver.idle.ObservePaidIdleStartedUseCase
import driver.idle.StartIdleUseCase
import errors.CancellationForbiddenException
import app.errors.ConnectionException
import app.errors.OrderCanceledException
import errors.OrderChangedException
import errors.OrderCompletedException
import errors.OrderExpiredException
import errors.OrderTakenException
import errors.OrderUnavailableException
import errors.RejectedStatusException
import app.errors.RequestException
import errors.RetryForbiddenException
import errors.RetryUnavailableException
import app.errors.ServerException
import errors.ServerNotRespondingException
import app.errors.ServiceUnavailableException
import firebase.FirebaseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import navigator.usecase.IsNavigatorDisabledUseCase
import numeric.secondsToMillisInt
import order.PaymentType
import order.outcome.OrderCompletion
import app.order5.toDriverLocation
import driver.geo.Location2
import settings.GetSettingsNavigatorUseCase
import settings.OpenSettingsUseCase
import timer.TimerController
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState
import waze.WazeConnectionHolder

/**
 * The base presenter supplies view, router (OrderActionsView) and scope. Implementing
 * TimerController.TimerReceiver lets scheduleTimer pass this presenter to idleTimer.start, and
 * IdleCountDownTimer forwards its ticks to the same onTick.
 */
class CurrentOrderPresenter(
    mainDispatcher: CoroutineDispatcher,
    isNetworkAvailable: BooleanSupplier,
    internal val ioDispatcher: CoroutineDispatcher,
    private val externalScope: CoroutineScope,
    private val getNavigatorUseCase: GetSettingsNavigatorUseCase,
    private val setNavigatorUseCase: OpenSettingsUseCase,
    private val getRiderInfoUseCase: OrderInfoProvider,
    private val firebaseCase: FirebaseCase,
    private val sendExtendRouteTicketUseCase: TicketsSectionRef,
    private val sendExtendRouteDeliveryTicketUseCase: TicketsSectionHolder,
    private val firebaseAnalyticsSection: DriverApi.DeviceTokenApi,
    private val locationProvider: LocationSource,
    private val appsFlyerAnalyticsSection: DriverApi.DriverEventListener,
    private val activeOrderSection: DriverApi.OrderApi,
    internal val requestOrderActionUseCase: OrderActionHandler,
    internal val getActiveRideHailingOrderUseCase: GetActiveRideHailingOrderUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val updateChainOfOrdersFilterStateUseCase: UpdateChainOfOrdersFilterStateUseCase,
    private val chainOfOrdersFilterManager: ViewStateProvider,
    private val timeProvider: TimeProvider,
    private val idleTimer: TimerController,
    private val localDataProvider: SettingsStore,
    private val driverConfigurationSection: DriverApi.DriverProfileState,
    private val startIdleUseCase: StartIdleUseCase,
    private val stopIdleUseCase: StopIdleUseCase,
    private val observeActiveRideHailingOrdersUseCase: ObserveActiveRideHailingOrders,
    private val observePaidIdleStartedUseCase: ObservePaidIdleStartedUseCase,
    private val preOrderProvider: NotificationsView,
    private val observeOrderStateChangedUseCase: ObserveOrderStateChangedUseCase,
    private val appDataProvider: DeviceInfoProvider,
    private val getChatInfoUseCase: GetChatInfoUseCase,
    private val observeNewChatMessagesForCurrentOrderUseCase: ObserveNewChatMessagesForCurrentOrderUseCase,
    private val getClientsContactsUseCase: GetClientsContactsUseCase,
    private val getCurrentOrderEtaUseCase: GetCurrentOrderEtaUseCase,
    private val observeCurrentOrderEtaUseCase: ObserveOrderEtaUseCase,
    private val isNavigatorDisabledUseCase: IsNavigatorDisabledUseCase,
    private val observeIdleStatusSingleValueUseCase: IdleStatusRepository,
    private val observeDriverStateUseCase: ObserveDriverStateUseCase,
    private val isShowDecomposedPriceUseCase: IsShowDecomposedPriceUseCase,
    private val isWazeIntegrationEnabledUseCase: SettingsFlagUseCase,
    private val isContactClientChatEnabledUseCase: ClientContactPolicy,
    internal val getOrderMapUseCase: OrderMapLoader,
    private val shouldRestrictScreenCaptureUseCase: FirebaseFeatureChecker,
    private val getDeferredOrderCitySettingsUseCase: GetDriverConfigurationUseCase2,
    private val getOrderCancelReasonsUseCase: GetOrderCancelReasonsUseCase,
    private val getOrderCancelResultUseCase: CancelOrderUseCase
) : NetworkAwarePresenter<CurrentOrderView, OrderActionsView>(
    mainDispatcher,
    isNetworkAvailable
), TimerController.TimerReceiver {

    // Kept apart from currentOrder.orderId. It is set through setOrderId and read by
    // performPendingAction, the cancel-reasons dialog and several analytics events.
    internal var orderId: String? = null

    // Mutated in place by handleOrderEvent, updateItemState, onOrderItemStateChanged and
    // handleStatusChange. Nearly every reader goes through ?. and does nothing when it is null.
    internal var currentOrder: Order2? = null

    // Assigned only in processRoutePoints, which runs through updateActionButtons. Once the loop
    // finishes, it holds the item of the last route point visited. Any reader that runs before
    // processRoutePoints (showRoutePoints, completeRide, handleOrderStateNavigation and the button
    // handlers) throws UninitializedPropertyAccessException.
    private lateinit var currentOrderItem: Order2.OrderItem

    // Set in processRoutePoints to the index of the route point being handled.
    private var pendingIndex: Int = 0

    // Returns the currency symbol of the order cost, or an empty string when the order or its cost
    // is missing. Every payment renderer passes it next to the formatted amount.
    private val currentOrderAddress: String
        get() = currentOrder?.orderCost?.currencySymbol.orEmpty()

    // Cancelled before each new map request, so only the newest loadOrderMap response reaches the
    // view.
    private var mapInfoJob: Job? = null

    // Holds the running order-action job. runOrderAction cancels it before launching the next one,
    // and handleOrderUpdate cancels it when a state change arrives for one of the order's items.
    private var contactJob: Job? = null

    // Set only to true, and only in handleArrivedState. canConfirmArrival requires it, so
    // cancel-by-idle becomes possible only after the idle-cancellation time has been reached.
    private var arrivalConfirmed: Boolean = false

    // Holds the paid-idle subscription from subscribePaidIdleEvents. detachView cancels it.
    private var chainOfOrdersJob: Job? = null

    // At most one instance ticks at a time: startCountDown cancels the previous one, and
    // detachView cancels the current one.
    private var countDownTimer: CountDownTimer? = null

    // Makes showCancelDialog act only once for the lifetime of this presenter.
    private var cancelDialogShown: Boolean = false

    // Stores the action given through setActionParameters. refreshOrderState runs it through
    // performPendingAction.
    private var actionParameters: CurrentOrderAction? = null

    // Set to true by performPendingAction and never cleared here, so a pending action runs at most
    // once per presenter.
    private var actionInProgress: Boolean = false

    // Replaced as a whole through setChainOfOrdersState. It is read by updateChainOfOrdersView,
    // onStopChainOfOrders and onChainOfOrdersClicked.
    private var chainOfOrdersState: ChainOfOrdersViewState = ChainOfOrdersViewState()

    // updateOrderFlags merges incoming flags into this map with putAll, so a later value for the
    // same key overwrites the earlier one.
    private var featureFlags3: MutableMap<String, Boolean> =
        LinkedHashMap()

    // Handles cashless payment. The amount is shown at once; the decision between the decomposed
    // price and the plain list is then made asynchronously.
    private fun handlePaymentCard() {
        currentOrder?.orderCost?.amount?.toDisplayString()?.let { formattedAmount ->
            view.showInfo(formattedAmount, currentOrderAddress)
        }
        scope?.launch {
            val isDecomposedPriceShown = isShowDecomposedPriceUseCase.execute()
            if (isDecomposedPriceShown) {
                val order = currentOrder
                val paymentDetails = PriceCalculator().fromDecomposedPrice(order?.decomposedPrice)

                val walletAmount = paymentDetails?.walletAmount
                // walletAmount?.isZero == false is false both when walletAmount is null and when
                // it is zero, so either case falls through to showList.
                if (paymentDetails != null && walletAmount?.isZero == false) {
                    view.showMap(
                        paymentDetails,
                        orderId.orEmpty()
                    )
                } else {
                    view.showList()
                }
            } else {
                view.showList()
            }
        }
    }

    // An empty client list shows no picker. The chosen client is dialled at the phone already
    // stored in the order, unlike dispatchStateEvent, which first asks for a masked number.
    private fun showClientsContacts(result: GetClientsContactsUseCase.ClientsContactsResult.ClientsMessagingResult) {
        if (result.clientsInfo.isNotEmpty()) {
            view.showItemsPicker(
                result.clientsInfo,
                result.isMessagingEnabled
            ) { clientInfo ->
                callContact(clientInfo.phone, clientInfo.riderId, clientInfo.clientType)
            }
        }
    }

    // Handles the CASH payment type: only the amount and currency are shown.
    private fun onCallClient() {
        currentOrder?.orderCost?.amount?.toDisplayString()?.let { formattedAmount ->
            view.showTitleAndSubtitle(formattedAmount, currentOrderAddress)
        }
    }

    // A null index does nothing. Otherwise it waits 2000 ms inside scope, so cancelling the scope
    // also drops the pending navigation.
    private fun showNavigationWithSelectedAddress(payloadIndex: Int?) {
        payloadIndex?.let { index ->
            scope?.launch {
                delay(2000)
                startNavigation(index)
            }
        }
    }

    // Handles the COMPENSATION payment type: the amount is shown, followed by the cash and wallet
    // split.
    private fun onNavigateToClient() {
        currentOrder?.orderCost?.amount?.toDisplayString()?.let { formattedAmount ->
            view.showPair(formattedAmount, currentOrderAddress)
            showRouteToNextAddress()
        }
    }

    // The previous timer is cancelled first, so two countdowns never drive onTick at the same
    // time.
    private fun startCountDown(millisInFuture: Long) {
        if (countDownTimer != null) countDownTimer?.cancel()
        countDownTimer =
            IdleCountDownTimer(millisInFuture, this)
        countDownTimer?.start()
    }

    // Splits the order cost into cash and wallet parts using the rider fares, then shows both
    // parts, or the plain list when no split applies.
    private fun showRouteToNextAddress() {
        val order = currentOrder

        val paymentDetails =
            order?.let {
                PriceCalculator().calculateTotalPrice(
                    order.orderCost.amount,
                    order.payments.riderFares
                )
            }

        val walletAmount = paymentDetails?.walletAmount
        // True only for a wallet amount that is present and equal to zero.
        val walletIsNullOrZero = walletAmount?.isZero == true

        // The split is only shown when part of the price is left to pay in cash
        val cashAmount = paymentDetails?.cashAmount
        if (!walletIsNullOrZero && cashAmount != null) {
            view.showAddressChange(
                cashAmount,
                paymentDetails.walletAmount,
                currentOrderAddress
            )
        } else {
            view.showList()
        }
    }

    // Handles the MIXED payment type: an alert with the amount, followed by the same cash and
    // wallet split as COMPENSATION.
    private fun onMessageClient() {
        currentOrder?.orderCost?.amount?.toDisplayString()?.let { orderCostFormatted ->
            view.showAlert2(orderCostFormatted, currentOrderAddress)
            showRouteToNextAddress()
        }
    }

    // Renders the ACCEPTED state: a start-order prompt, then the ETA fetched asynchronously for
    // this order.
    private fun handlePickup() {
        view.showMessage(R.string.meta_order_mark_order_as_started)

        currentOrder?.let {
            scope?.launch {
                // Without a known ETA the order itself is shown instead
                getCurrentOrderEtaUseCase.getOrderEta(it.orderId, it.orderType)
                    ?.let { etaInfo ->
                        view.setDuration2(etaInfo)
                    } ?: view.showOrder(it)
            }
        }
    }

    // Handles one pickup route point according to the state of its item. A held deferred payment
    // is checked before any state. States other than the four listed leave the view unchanged.
    private fun handleOrderState(
        state: OrderState,
        isDeferredPaymentStatusIsHeld: DeferredPaymentState,
        lastRoutePoint: RoutePoint?
    ) {
        if (isDeferredPaymentStatusIsHeld.isHeld) {
            // The held state's tab (CurrentOrderPresenter.9.kt refreshViewState) has no use case here.
        } else if (state == OrderState.ORDER_STATE_ACCEPTED) {
            onOrderAccepted()
        } else if (state == OrderState.ORDER_STATE_ARRIVED) {
            onOrderStatusChanged(lastRoutePoint)
        } else if (state == OrderState.ORDER_STATE_RUNNING) {
            onTripStarted()
        } else if (state == OrderState.ORDER_STATE_COMPLETED) {
            // A completed pickup counts as point 0, so completeRide runs only when the route has
            // no point at index 1.
            onPointNumberChanged(0)
        }
    }

    // In the accepted state the retry control is shown and the order comment is hidden.
    private fun onOrderAccepted() {
        view.showRetry()
        updateOrderCallState(false)
    }

    // The ACCEPTED-state main button: it records the arrival tap and sends the driver's last
    // location for the current item, the same command performPendingAction builds for ARRIVED.
    private fun refreshCurrentOrder() {
        trackArrivedButtonTap()
        sendOrderAction(currentOrderItem.id)
    }

    companion object

    // The duration is padded by 1000 ms and ticks arrive every second. A 5000 ms request therefore
    // runs about 6000 ms, and onFinish calls forwardHandleIdle, which leads to handleArrivedState.
    // It holds the presenter strongly until cancelled.
    private class IdleCountDownTimer(
        private val millisInFuture: Long,
        private val callback: CurrentOrderPresenter
    ) : CountDownTimer(
        millisInFuture + 1000,
        1000
    ) {
        override fun onTick(time: Long) {
            callback.onTick(time)

        }

        override fun onFinish() {
            callback.forwardHandleIdle()
        }
    }

    // The RUNNING-state main button: delivery products first ask the view for a confirmation,
    // while any other product is completed at once for the current item.
    private fun onPrimaryButtonTap() {
        val isDelivery = currentOrder?.product?.productType?.let { ProductType.isDelivery(it) } == true

        if (isDelivery) {
            getView().showCompleteDeliveryConfirmation()
        } else {
            forceCompleteOrder(currentOrderItem.id)
        }
    }

    // Needs both orderId and a stored action; if either is missing, it does nothing and leaves
    // actionInProgress unchanged.
    private fun performPendingAction() {
        val pendingOrderId = orderId ?: return
        val pendingAction = actionParameters ?: return

        // Set before the command is sent, so a second refreshOrderState does not send the same
        // action again.
        actionInProgress = true

        when (pendingAction) {
            is CurrentOrderAction.ChangeStatus -> {
                val command = when (pendingAction.toStatus) {
                    CurrentOrderAction.ChangeStatus.OrderStatus.ARRIVED -> {
                        // ARRIVED is reported as a location update from the driver's last known
                        // position.
                        val driverLocation = locationProvider.lastLocation.toDriverLocation()
                        OrderCommand.OrderLocationUpdate(pendingOrderId, driverLocation)
                    }

                    CurrentOrderAction.ChangeStatus.OrderStatus.COMPLETED -> {
                        // COMPLETED uses the same force flag as forceCompleteOrder.
                        val force = AppFlags.FORCE_COMPLETE_ORDER
                        OrderCommand.OrderCompleteCommand(pendingOrderId, force)
                    }
                }
                runOrderAction(orderAction = command)
            }
        }
    }

    // The ARRIVED-state main button: it records the tap, then sends OrderStartCommand for the
    // current item and passes the navigation index on.
    private fun onRunningButtonTap(navigationIndex: Int?) {
        evrivelAnalyticsSection.trackEventWithParams(
            event = "running_button_tap",
            properties = mapOf("order_id" to orderId)
        )

        val orderItemId = currentOrderItem.id
        navigateToOrderItem(orderItemId, navigationIndex)
    }

    // When isForced is true, the failure is also recorded as an order_cancelation_without_ticket
    // event carrying its subcode. The first matching exception type picks its own view message,
    // and any other type shows the general error.
    internal fun handleError(e: Throwable, isForced: Boolean) {
        if (isForced) {
            logCancellationError(e)
        }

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

    // The order is captured when the subscription starts, and null ETA values are skipped.
    private fun subscribeOrderEta() {
        val order = currentOrder ?: return
        getScope()?.launch {
            observeCurrentOrderEtaUseCase.observeEta(order.orderId).collect { eta ->
                eta?.let { getView().showEta(order, it) }
            }
        }
    }

    // Shows the hint only for pre-orders while AppSession.isInitialized is false. onDone and
    // disableIdleAutoReturn set that flag to true, which ends the hint.
    private fun showLocationHintIfNeeded() {
        val isPreOrder = currentOrder?.preOrderState ?: false
        val isLocationEnabled = AppSession.isInitialized

        if (isPreOrder && !isLocationEnabled) {
            getView().showLocationHint()
        }
    }


    // Each emitted change for this order id is handled by handleOrderUpdate.
    private fun subscribeOrderStates() {
        val orderId = currentOrder?.orderId ?: return
        getScope()?.launch {
            observeOrderStateChangedUseCase.execute(orderId).collect(::handleOrderUpdate)
        }
    }

    // The count is local to one subscription and goes up by one per emission. It counts from zero
    // again each time refreshOrderState subscribes anew.
    private fun subscribeUnreadMessages() {
        val itemIds = currentOrder?.orderItems?.keys?.toList() ?: return
        var unreadCount = 0
        getScope()?.launch {
            observeNewChatMessagesForCurrentOrderUseCase.execute(itemIds).collect {
                getView().showUnreadMessagesCount(++unreadCount)
            }
        }
    }

    // Each paid-idle-started event for the current order is passed straight to the view.
    private fun subscribePaidIdleEvents() {
        val order = currentOrder ?: return
        // Only one paid idle subscription is kept alive at a time.
        chainOfOrdersJob?.cancel()
        chainOfOrdersJob = getScope()?.launch {
            observePaidIdleStartedUseCase.execute(order.orderId).collect { event ->
                getView().showPaidIdleEvent(event)
            }
        }
    }

    // Renders the ARRIVED state of a pickup point. The argument is the route point after the
    // pickup: when that point is itself a PICKUP, the pickup state is shown; otherwise the
    // product's status is shown.
    private fun onOrderStatusChanged(state: RoutePoint?) {
        currentOrder?.let { preOrderProvider.showMessage(it.orderId) }

        getView().hideProgress()

        if (state?.type == RoutePointType.PICKUP) getView().showPickupState() else currentOrder?.product?.productType?.let { getView().showOrderStatus(it) }

        updateOrderCallState(true)
    }

    // Renders the RUNNING state of a pickup point: the order comment, and the route state for the
    // product type.
    private fun onTripStarted() {
        updateOrderCallState(true)
        getView().hideProgress()
        currentOrder?.product?.productType?.let { getView().showRouteState(it) }
    }

    // Canceled item states change nothing except the idle analytics event. For any other state,
    // the matching item is updated, the whole order takes the item's state, the order is saved,
    // and navigation to the given index is scheduled.
    internal fun onOrderItemStateChanged(
        itemState: OrderItemState,
        isCancelledByIdle: Boolean,
        navigationIndex: Int?
    ) {
        if (isCancelledByIdle) {
            evrivelAnalyticsSection.trackEventWithParams(event = "order_cancelation_without_ticket", properties = mapOf("order_cancellation" to true))
        }
        if (itemState.state != OrderState.ORDER_STATE_CANCELED) {
            val isItemOfOrder = currentOrder?.orderItems?.keys?.contains(itemState.orderItemId) ?: false
            if (isItemOfOrder) {
                updateItemState(itemState.orderItemId, itemState.state)
            }
            // The order state is set even when the item id does not belong to this order.
            currentOrder?.orderState = itemState.state
            currentOrder?.let { saveOrder(it) }
            showNavigationWithSelectedAddress(navigationIndex)
        }
    }

    // Completes the ride when pointNumber is the last index. For example, with three points, index
    // 2 looks up index 3, finds nothing, and completeRide runs.
    private fun onPointNumberChanged(pointNumber: Int) {
        getView().hideProgress()
        if (!hasNextPoint(pointNumber)) {
            completeRide()
        }
    }

    // The rider info is requested by order id. On failure, a rating of 5.0 with no completed-trip
    // count is shown, so the rating area is never left empty.
    private fun subscribeRiderInfo() {
        val pointId = currentOrder?.orderId ?: return

        getScope()?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getRiderInfoUseCase.getOrderInfo(pointId, false)
                }
            }.onSuccess { riderInfo ->
                getView().showRating(riderInfo.rating, riderInfo.orderStatistics.completed)
            }.onFailure { exception ->
                Logger.logWarningWithTag(
                    tag = "OrderDetailsPresenter.subscribeRiderInfo",
                    message = exception.localizedMessage
                )
                getView().showRating(5.0f, null)
            }
        }
    }

    // Waits 500 ms before closing the screen through the router.
    private suspend fun closeWithDelay() {
        delay(500L)
        getRouter().close()
    }

    // Uses the first rider in the riders map, and needs both that rider's id and the order id
    // before it opens the chat dialog.
    private fun contactRider() {
        val riderId = currentOrder?.riders?.values?.firstOrNull()?.riderId
        val orderId = currentOrder?.orderId

        if (riderId != null && orderId != null) {
            evrivelAnalyticsSection.trackEventWithParams(
                event = "contact_with_rider_chat_tap",
                properties = buildAnalyticsParams(riderId)
            )
            getRouter().showDialog(orderId, riderId)
        }
    }


    // The analytics helpers all send the order id under "order_id", taken from currentOrder here
    // and from orderId in the others.
    private fun trackArrivedButtonTap() {
        evrivelAnalyticsSection.trackEventWithParams(event = "arrived_button_tap", properties = mutableMapOf("order_id" to currentOrder?.orderId))
    }

    private fun trackRadiusIconTap() {
        evrivelAnalyticsSection.trackEventWithParams(event = "active_order_screen_radius_icon_tap", properties = mutableMapOf("order_id" to orderId))
    }

    private fun trackActiveOrderScreen() {
        evrivelAnalyticsSection.trackEventWithParams(event = "active_order_screen", properties = mutableMapOf("order_id" to orderId))
    }

    private fun trackActionsTap() {
        evrivelAnalyticsSection.trackEventWithParams(event = "active_order_screen_actions_tap", properties = mutableMapOf("order_id" to orderId))
    }

    // All three conditions must hold, and the result is false when there is no order. This gates
    // cancel-by-idle in onCancelClicked.
    private fun canConfirmArrival() = currentOrder?.run {
        arrivalConfirmed && orderState == OrderState.ORDER_STATE_ARRIVED && idle?.isActive == true
    } ?: false

    private var counter = 0

    // Shown when RUNNING is rendered without an active idle.
    private fun showIdleError() {
        view.showMessage(R.string.do_not_have_perm)
        view.showErrorMessage(R.string.reason_begin_idle_error)
    }

    // Ends the running idle for this order. Its result goes through handleOrderEvent, the same
    // path used for idle status updates.
    private fun completeIdle() {
        currentOrder?.orderId?.let { orderId ->
            view.showProgress()
            // If scope is null nothing is launched. The request runs on ioDispatcher, and its
            // result is handled back in the launching coroutine's context.
            scope?.launch {
                val result = runCatching {
                    withContext(ioDispatcher) {
                        stopIdleUseCase.execute(orderId)
                    }
                }
                result.onSuccess { stopIdleResult ->
                    view.hideProgress()
                    handleOrderEvent(stopIdleResult)
                }.onFailure { error ->
                    view.hideProgress()
                    // isForced is false here, so a failed stop is not recorded as a cancellation
                    // event.
                    handleError(error, false)
                    Logger2.instance.logWarning("${this.javaClass.getName()}.stopIdleRequest error: ${error.localizedMessage}")
                }
            }
        }
    }

    // DRIVER points are left off the map. isPriRoute picks the first leg's polyline, otherwise the
    // second leg's is used, and the line is drawn only when it is non-empty.
    private fun showRiderInfo(orderMapReceived: OrderMap, isPriRoute: Boolean) {
        view.hideComment()

        val points = orderMapReceived.mapRoutePoints.filter { it.type != RoutePointType.DRIVER }
            .map { MapRoutePoint(it.lat, it.lng) } as ArrayList<MapRoutePoint>
        view.showRoutePoints(points)

        val polylineRoute =
            if (isPriRoute) orderMapReceived.mapData?.legs?.get(0)?.polyline else orderMapReceived.mapData?.legs?.get(
                1
            )?.polyline
        val polyline = polylineRoute ?: ""

        if (polyline.isNotEmpty()) {
            view.showCarNumber(polyline)
        }
    }

    // subCode is null for any throwable that is not a SubCodeException, and the event is sent with
    // that null value.
    private fun logCancellationError(throwable: Throwable) {
        val subCode = (throwable as? SubCodeException)?.subCode

        val params = mapOf(
            "order_cancellation" to false,
            "error_type" to subCode
        )
        evrivelAnalyticsSection.trackEventWithParams("order_cancelation_without_ticket", params)
    }

    // Called from attachView; the remote feature check decides whether the screen blocks capture.
    private fun handleRatingPrompt() {
        if (shouldRestrictScreenCaptureUseCase.isEnabled()) {
            view.restrictScreenCapture()
        }
    }

    // The map refresh shows a loader only while the order is ACCEPTED.
    private fun updateAcceptedState() {
        refreshFare(currentOrder?.orderState == OrderState.ORDER_STATE_ACCEPTED)
    }

    // order_id falls back to an empty string, and from_push is always "false".
    private fun buildAnalyticsParams(riderId: String): HashMap<String, String> {
        return hashMapOf(
            "order_id" to (currentOrder?.orderId ?: ""),
            "rider_id" to riderId,
            "from_push" to "false"
        )
    }

    // Runs when the idle-cancellation time has been reached, either immediately from updateTimer
    // or when IdleCountDownTimer finishes. An arrived order with an active idle gets the
    // info-dialog check and loses its error message; any other order shows the loading bar.
    private fun handleArrivedState() {
        arrivalConfirmed = true
        if (currentOrder?.orderState == OrderState.ORDER_STATE_ARRIVED && currentOrder?.idle?.isActive == true) {
            handleOrderCancellationByIdleInfoDialog()
            view.hideErrorMessage()
        } else {
            view.showLoadingBar()
        }
    }

    // With isPriRoute, only the first route point is plotted. Otherwise the first leg's distance
    // is shown as the comment, the second route point is plotted, and the first leg's polyline is
    // drawn.
    private fun applyDriversState(orderMap: OrderMap, isPriRoute: Boolean) {
        val points = ArrayList<MapRoutePoint>()
        if (isPriRoute) {
            orderMap.mapRoutePoints.getOrNull(0)?.let {
                points.add(MapRoutePoint(it.lat, it.lng))
            }
        } else {
            val route = orderMap.mapData?.legs?.getOrNull(0)
            if (route != null) {
                view.showComment(StringUtils.formatThousandths(route.distance))
            } else {
                view.hideComment()
            }
            orderMap.mapRoutePoints.getOrNull(1)?.let {
                points.add(MapRoutePoint(it.lat, it.lng))
            }
            orderMap.mapData?.legs?.getOrNull(0)?.polyline?.let {
                view.showCarNumber(it)
            }
        }
        view.showRoutePoints(points)
    }

    // Shown for suspended orders by updateRideStatusView.
    private fun showCancelError() {
        view.showMessage(R.string.do_not_have_perm)
        view.showErrorMessage(R.string.reason_cancel_canceled_by_worker)
    }

    // Inactive chain: only the enabled flag is set. Active and running: the view item at the index
    // read from localDataProvider.getVersionCode() is updated, or only its visibility when
    // isVisibleOnly is true. Active but not running: the order is shown as suspended.
    private fun updateChainOfOrdersView(isVisibleOnly: Boolean = false) {
        val isChainEnabled = chainOfOrdersState.home?.isEnabled ?: false
        when {
            !chainOfOrdersState.isActive -> view.setEnabled(isChainEnabled)
            chainOfOrdersState.isRunning -> {
                scope?.launch {
                    val mainIndex = localDataProvider.getVersionCode()
                    if (isVisibleOnly) {
                        view.setVisible(isChainEnabled)
                    } else {
                        view.setItemState(mainIndex, isChainEnabled)
                    }
                }
            }
            else -> view.setOrderSuspended(isChainEnabled)
        }
    }

    // Without an order comment nothing changes. Otherwise isAllow selects between showing the
    // comment and hiding the address.
    private fun updateOrderCallState(isAllow: Boolean) {
        currentOrder?.comment?.let {
            if (isAllow) view.showTitle(it) else view.hideAddress()
        }
    }

    // Maps the main button to the current item's state: ARRIVED starts the item, RUNNING completes
    // it, and ACCEPTED reports arrival. It needs processRoutePoints to have set currentOrderItem
    // first.
    internal fun handleOrderStateNavigation(orderPosition: Int?) {
        when (currentOrderItem.orderItemState) {
            OrderState.ORDER_STATE_ARRIVED -> onRunningButtonTap(orderPosition)
            OrderState.ORDER_STATE_RUNNING -> onPrimaryButtonTap()
            OrderState.ORDER_STATE_ACCEPTED -> refreshCurrentOrder()
            else -> Unit
        }
    }

    // Covers the header data (multiplier, rider rating, contact label) and then the order details.
    private fun refreshOrderInfo() {
        showRating()
        subscribeRiderInfo()
        refreshOrderDetails()
        showContactPhone()
    }

    // Each renderer reads currentOrder on its own, so their order here only decides which view
    // calls come first.
    private fun refreshOrderDetails() {
        showOrderStatus()
        showPaymentMethod()
        showRouteStops()
        showRouteDistance()
        openNavigation()
        showDeliveryAddress()
    }

    // Used for ARRIVED when updateArrivedState finds that pickupTime is not yet past.
    private fun renderCurrentOrder() {
        view.showMessage(R.string.order_creation_connection_message)
        currentOrder?.let { view.showOrder(it) }
    }

    // A held deferred payment shows the empty state whatever the flags say. Otherwise the
    // indicator depends only on the incoming map, not on the accumulated featureFlags3: {"a":
    // false, "b": true} shows it, and all-false hides it.
    private fun updateOrderFlags(flags: Map<String, Boolean>) {
        featureFlags3.putAll(flags)
        if (currentOrder?.deferredState?.isHeld == true) {
            view.showEmptyState()
        } else if (flags.containsValue(true)) {
            view.showNoNetwork()
        } else {
            view.hideNoNetwork()
        }
    }


    // Asks the server for a masked number for this client. On failure, the phone stored in the
    // order is dialled instead. Only DELIVERY_RECIPIENT maps to Client.DELIVERY_RECIPIENT; every
    // other type is sent as RIDER.
    private fun handleElvoLioMaskedNumber(clientInfo: ClientInfo) {
        currentOrder?.orderId?.let { orderId ->
            val type = if (clientInfo.clientType == ClientInfo.ClientType.DELIVERY_RECIPIENT) {
                Client.DELIVERY_RECIPIENT
            } else Client.RIDER

            scope?.launch {
                val result = runCatching {
                    view.showProgress()
                    withContext(ioDispatcher) {
                        activeOrderSection.getRiderMaskedPhoneNumber(orderId, clientInfo.riderId, type)
                    }
                }
                result.onSuccess { maskedNumber ->
                    view.hideProgress()
                    callContact(maskedNumber, clientInfo.riderId, clientInfo.clientType)
                }.onFailure {
                    view.hideProgress()
                    callContact(clientInfo.phone, clientInfo.riderId, clientInfo.clientType)
                }
            }
        }
    }

    // Events for any other order id are ignored. Billed ends the idle and stores the paid and
    // total times; IdleWindow starts it with the paid-idle and cancellation times. Any other event
    // changes no fields but still goes through the save and re-render below.
    private fun handleOrderEvent(event: OrderCompletion) {
        val order = currentOrder ?: return
        val orderId = order.orderId

        if (event.orderId != orderId) {
            return
        }

        when (event) {
            is OrderCompletion.Billed -> {
                order.idle = order.idle.copy(
                    paidIdleTimeSeconds = event.paidIdleTimeSeconds,
                    totalIdleTime = event.idleTimeMillis,
                    isActive = false,
                    timestamp = null
                )
            }

            is OrderCompletion.IdleWindow -> {
                order.idle = order.idle.copy(
                    paidIdleStartedAt = event.paidIdleStartingAt,
                    cancellationByIdleAvailableAt = event.cancellationByIdleAvailableAt,
                    isActive = true
                )
            }

            else -> {

            }
        }

        // After the idle fields are replaced, the order is saved, then the views, the idle timer
        // and the cancellation countdown are rebuilt from the new values.
        saveOrder(order)

        updateRideStatusView()

        updateActionButtons()

        scheduleTimer()

        updateTimeLeft()
    }

    // Walks every route point, making its item the current one and rendering it. For example,
    // [PICKUP of A, DROP_OFF of A] first handles the pickup with the drop-off as its next point,
    // then the drop-off at index 1.
    private fun processRoutePoints() {
        val order = currentOrder ?: return

        order.route.routePoints.forEachIndexed { index, routePoint ->
            val orderItem = order.orderItems[routePoint.orderItemId] ?: run {
                // A point whose item is missing closes the screen, and this return leaves
                // processRoutePoints itself, not just the current iteration.
                router.close()
                return
            }
            currentOrderItem = orderItem
            pendingIndex = index
            when (routePoint.type) {
                // lastRoutePoint receives the point after this one, which is null for the final
                // point.
                RoutePointType.PICKUP -> handleOrderState(
                    state = orderItem.orderState,
                    lastRoutePoint = order.route.routePoints.getOrNull(index + 1),
                    isDeferredPaymentStatusIsHeld = order.deferredState
                )

                RoutePointType.DROP_OFF -> handleOrderState(
                    state = orderItem.orderState,
                    pointIndex = index
                )

                // Any other point type throws GeoException, which stops the loop.
                RoutePointType.UNKNOWN,
                RoutePointType.RETURN,
                RoutePointType.CANCELED,
                RoutePointType.DRIVER,
                RoutePointType.PIT_STOP ->
                    throw GeoException("Ride-hailing orders cannot have route points of " + routePoint.type + " type")
            }
        }
    }

    // Needs a product type, because the cancel reasons are fetched by its product code. On a
    // failed fetch, a red error is shown and return@launch skips the reasons dialog.
    private fun handleCancelOrder() {
        val order = currentOrder ?: return
        val product = order.product ?: return
        val productType = product.productType ?: return
        val productName = ProductType.toCode(productType)

        val jobScope = scope ?: return

        val job = jobScope.launch {

            view.showProgress()

            showCancellationReasons(
                runCatching {
                    withContext(ioDispatcher) {
                        getOrderCancelReasonsUseCase.execute(productName).filterNotNull()
                    }
                }.getOrElse {

                    view.showStatusText(
                        R.string.earning_header_error,
                        ColoredDialogFragment.ColorSchema.RED
                    )
                    return@launch
                }
            )
        }

        // Runs on success, failure and cancellation alike, so the progress indicator is always
        // removed.
        job.invokeOnCompletion {
            view.hideProgress()
        }
    }

    // Reports the driver's last known location as an order command for the given id.
    private fun sendOrderAction(orderId: String) {
        val action = OrderCommand.OrderLocationUpdate(
            orderId = orderId,
            driverLocation = locationProvider.lastLocation.toDriverLocation()
        )
        runOrderAction(action)
    }

    // The first matching case wins: a requested deferred confirmation, then suspension, then
    // waiting-for-processing with a specified deferred state, then ACCEPTED, ARRIVED and RUNNING.
    // Any other state leaves the view as it is.
    private fun updateRideStatusView() {
        when {
            currentOrder?.deferredState == DeferredPaymentState.CONFIRMATION_REQUESTED -> {
                // The automatic idle check (CurrentOrderPresenter.9.kt) has no toggle here; the
                // other branches are still not evaluated.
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

    // Cancels the order through CancelOrderUseCase with the BY_IDLE_TIME reason. Failures go to
    // the one-argument handleError, so a forbidden or unavailable retry only hides the retry
    // control.
    private fun handleCancelOrderByIdle() {
        val order = currentOrder ?: return
        val orderId = order.orderId ?: return

        val jobScope = scope ?: return

        val job = jobScope.launch {

            view.showProgress()

            runCatching {

                withContext(ioDispatcher) {
                    getOrderCancelResultUseCase.execute(orderId, CompletionReason.BY_IDLE_TIME)
                }

            }.onSuccess {

                view.showActions()

            }.onFailure { throwable ->

                handleError(throwable)
            }
        }

        job.invokeOnCompletion {
            view.hideProgress()
        }
    }

    // Only a true flag attaches the BY_IDLE_TIME reason. The flag is also passed on as keepState
    // to the request coroutine.
    private fun requestCancelByIdle(
        orderId: String,
        isCancelByIdle: Boolean
    ) {
        val reason = if (isCancelByIdle) {
            CompletionReason.BY_IDLE_TIME
        } else {
            null
        }

        val cancellation = OrderCancellation(
            cancellationReason = reason,
            driverLocation = locationProvider.lastLocation.toDriverLocation()
        )
        runOrderAction(
            orderAction = OrderCommand.OrderCancelCommand(
                orderId = orderId,
                orderCancellation = cancellation
            ),
            isCancelByIdle = isCancelByIdle
        )
    }

    // With an active idle, only progress is cleared. Otherwise any positive gap after pickupTime
    // shows the retry error: a pickupTime of 1000 and a now of 1500 give 500, which counts as
    // timed out.
    private fun updateArrivedState() {
        val order = currentOrder

        val isIdleActive = order?.idle?.isActive == true

        if (isIdleActive) {
            hideProgress()

            return
        }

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
        evrivelAnalyticsSection.trackEventWithParams(
            event = "forbidden_cancellation_too_far_from_pickup_location",
            properties = params
        )
        view.hideEmpty()
    }

    // The job is built from RequestChangeOrderItemStateCoroutine, invoked with the launch's own
    // scope. Its completion handler hides progress on every outcome. When scope is null,
    // contactJob becomes null.
    private fun runOrderAction(
        orderAction: OrderCommand,
        navigationIndex: Int? = null,
        isCancelByIdle: Boolean = false,
        withBlockingProgress: Boolean = false
    ) {
        // Only one order action runs at a time: the previous one is cancelled first.
        contactJob?.cancel()

        val newJob = scope?.launch {
            RequestChangeOrderItemStateCoroutine(
                showLoader = withBlockingProgress,
                presenter = this@CurrentOrderPresenter,
                command = orderAction,
                keepState = isCancelByIdle,
                navigationIndex = navigationIndex
            )(this)
        }?.apply {
            invokeOnCompletion {
                view.hideProgress()
            }
        }

        contactJob = newJob
    }

    // An active idle clears progress; otherwise the idle error is shown.
    private fun updateRunningState() {
        val order = currentOrder

        val isIdleActive = order?.idle?.isActive == true

        if (isIdleActive) {
            hideProgress()
        } else {
            showIdleError()
        }
    }

    // An empty list hides the retry control instead of opening a dialog. The reasons are passed to
    // the router as their string values.
    private fun showCancellationReasons(reasons: List<CompletionReason>) {
        if (reasons.isEmpty()) {
            view.hideRetry()

            return
        }

        val theOrderId = orderId ?: return

        router.showCancelReasons(
            orderId = theOrderId,
            orderCancelReasons = reasons.map { it.value }.toTypedArray<String?>()
        )
    }


    // A point is active when it belongs to the current item, and every point is passed with
    // isCurrentPoint set to true. This needs currentOrderItem to be initialized.
    private fun showRoutePoints() {
        val order = currentOrder ?: return
        val routePoints =
            order.route.routePoints.map { routePoint ->
                val isActive = routePoint.orderItemId == currentOrderItem.id
                val canDrop = true
                Route.RoutePoint(
                    address = routePoint.address,
                    entrance = routePoint.entrance,
                    type = routePoint.type,
                    isActive = isActive,
                    isCurrentPoint = canDrop
                )
            }
        view.showRoute(Route(routePoints, order.isSuspended))
    }

    // Used both by the RUNNING-state main button and by dialOrderPhone.
    private fun forceCompleteOrder(orderId: String) {
        val forceComplete = AppFlags.FORCE_COMPLETE_ORDER
        val action = OrderCommand.OrderCompleteCommand(
            orderId = orderId,
            forceComplete = forceComplete
        )

        runOrderAction(orderAction = action)
    }

    // A null time leaves any running countdown untouched.
    private fun scheduleIdleCancel(cancellationByIdleAvailableAt: Long?) {
        cancellationByIdleAvailableAt?.let {
            updateTimer(it)
        }
    }

    // True for ARRIVED and RUNNING; it controls whether the idle button is shown.
    private fun isArrivedOrRunning(): Boolean {
        val order = currentOrder

        return order?.orderState == OrderState.ORDER_STATE_ARRIVED ||
            order?.orderState == OrderState.ORDER_STATE_RUNNING
    }

    // Without a last known location, the map is requested without coordinates. Otherwise the
    // bearing is truncated by toInt, so 271.8 becomes 271.
    private fun refreshFare(showProgress: Boolean) {
        val order = currentOrder ?: return

        val clientInfo = locationProvider.lastLocation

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
            bearing = clientInfo.bearing.toInt(),
            showProgress = showProgress
        )
    }

    // The previous request is cancelled first. The loader is shown and hidden only when
    // showProgress is true, and a failure is only logged, so the map keeps its old points.
    private fun requestOrderMapInfo(
        orderId: String,
        orderType: OrderKind,
        latitude: Double? = null,
        longitude: Double? = null,
        bearing: Int? = null,
        showProgress: Boolean
    ) {
        mapInfoJob?.cancel()
        if (showProgress) view.showLoader()
        mapInfoJob = scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getOrderMapUseCase.loadOrderMap(orderId, orderType, latitude, longitude, bearing)
                }
            }.onSuccess { orderMap ->
                if (showProgress) view.hideLoader()
                view.showRoutePoints(orderMap.mapRoutePoints)
            }.onFailure { error ->
                if (showProgress) view.hideLoader()
                Logger.logWarningWithTag("CurrentOrderPresenter.requestOrderMapInfo", error.localizedMessage)
            }
        }
    }

    // Only the first PICKUP point is used. Its comment becomes a hint, and a missing or empty
    // comment shows the driver info instead.
    private fun showPickupPoint() {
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

    // A failed chat-info request has no failure branch, so the flags and view stay as they were.
    private fun handleContactButton() {
        if (isContactClientChatEnabledUseCase.isChatAvailable()) {
            currentOrder?.orderItems?.values?.let { items ->
                scope?.launch {
                    runCatching {
                        withContext(ioDispatcher) {
                            getChatInfoUseCase.execute(items)
                        }
                    }.onSuccess { filters ->
                        updateOrderFlags(filters)
                    }
                }
            }
        } else {
            view.clearRoute()
        }
    }

    // Used when a deferred-state order is still waiting for processing.
    private fun showOrderInfo() {
        view.showMessage(R.string.your_current_order)

        currentOrder?.let { view.showOrder(it) }
    }

    // These three network errors get the GREEN colour schema in showErrorMessage.
    private fun isNetworkError(error: Throwable) =
        error is ConnectionException || error is ServerException || error is ServerNotRespondingException

    // The full entrance, floor and apartment are shown only for the "to_door" delivery type with
    // delivery data present; missing parts are passed as empty strings.
    private fun showDeliveryAddress() {
        val addressType = currentOrder?.product?.productConditions?.firstOrNull {
            it.conditionType == Product.ProductCondition.ConditionType.DELIVERY_TYPE
        }?.data
        val deliveryInfo = currentOrder?.delivery

        if (addressType == "to_door" && deliveryInfo != null) {
            view.showFullAddress(deliveryInfo.entrance.orEmpty(), deliveryInfo.floor.orEmpty(), deliveryInfo.apartment.orEmpty())
        } else {
            view.showCallButton()
        }
    }

    // An index outside the route passes null, and navigateToRoutePoint then does nothing.
    private fun showStopByIndex(index: Int) {
        val point = currentOrder?.route?.routePoints?.getOrNull(index)
        navigateToRoutePoint(point)
    }

    // Resets the stored navigator to NONE, then shows the point in the in-app view.
    private fun showStop(point: RoutePoint) {
        resetNavigatorToDefault()
        view.showPaymentType(point)
    }

    // The bonus is shown only when OrderFormatter reports it as available.
    private fun showOrderPrice() {
        val bonus = currentOrder?.payments?.driverBonus

        if (OrderFormatter.isBonusAvailable(bonus)) {
            view.showPopup(bonus?.toDisplayString().orEmpty(), currentOrderAddress)
        }
    }

    // The drop-off counterpart of the pickup overload: it handles RUNNING and COMPLETED by point
    // index and ignores every other state.
    private fun handleOrderState(state: OrderState, pointIndex: Int) {
        when (state) {
            OrderState.ORDER_STATE_RUNNING -> handleRunningState(pointIndex)
            OrderState.ORDER_STATE_COMPLETED -> onPointNumberChanged(pointIndex)
            else -> {}
        }
    }

    // Reads the Waze connection state at the moment it runs, which is 2000 ms after the Waze
    // launch.
    private fun trackWazeConnection() {
        evrivelAnalyticsSection.trackEventWithParams(
            "used_navigations_waze_callback_result",
            mapOf("is_connected" to WazeConnectionHolder.get().isConnected())
        )
    }

    // While later points remain, the panel is hidden; at the last point, the order details for the
    // product are shown.
    private fun handleRunningState(pointIndex: Int) {
        view.hideComment()

        if (hasNextPoint(pointIndex)) {
            view.hidePanel()
        } else {
            currentOrder?.product?.productType?.let { view.showOrderDetails(it) }
        }
    }

    // Driver products hide the car number, and all other products show their status.
    private fun showOrderStatus() {
        val product = currentOrder?.product ?: return

        if (ProductType.isDriver(product.productType)) {
            view.hideCarNumber()
        } else {
            view.showStatus(product)
        }
    }

    // A forbidden or unavailable retry only hides the retry control; any other error becomes a
    // coloured message.
    private fun handleError(error: Throwable) {
        if (error is RetryForbiddenException || error is RetryUnavailableException) {
            view.hideRetry()
        } else {
            showErrorMessage(error)
        }
    }

    // GENERAL and DELIVERY_SENDER log contact_rider_call, and DELIVERY_RECIPIENT logs
    // contact_recipient_call with the rider id. Any other type logs nothing, but the number is
    // dialled in every case.
    private fun callContact(phoneNumber: String, riderId: String, clientType: ClientInfo.ClientType) {
        val ordersParams = hashMapOf("order_id" to currentOrder?.orderId)

        when (clientType) {
            ClientInfo.ClientType.GENERAL,
            ClientInfo.ClientType.DELIVERY_SENDER ->
                evrivelAnalyticsSection.trackEventWithParams("contact_rider_call", ordersParams)

            ClientInfo.ClientType.DELIVERY_RECIPIENT ->
                evrivelAnalyticsSection.trackEventWithParams(
                    "contact_recipient_call",
                    buildAnalyticsParams(riderId)
                )

            else -> {}
        }

        router.callClient(phoneNumber)
    }

    // Additional conditions are mapped together with the product type; an empty result shows the
    // snackbar instead of options.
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

    // hide only matters for unlisted errors: it picks the generic text without a retry hint. For
    // example, a ConnectionException gives connection_error in GREEN, and an unlisted error gives
    // error_generic_with_retry in RED.
    private fun showErrorMessage(error: Throwable, hide: Boolean = false) {
        val textRes = when (error) {
            is RequestException -> R.string.request_error
            is ConnectionException -> R.string.connection_error
            is ServiceUnavailableException -> R.string.service_unavailable
            is ServerException -> R.string.server_error
            is RejectedStatusException -> R.string.rejected_status
            is ServerNotRespondingException -> R.string.server_not_responding_by_call
            else -> if (hide) R.string.error_generic else R.string.error_generic_with_retry
        }

        val schema = if (isNetworkError(error))
            ColoredDialogFragment.ColorSchema.GREEN
        else
            ColoredDialogFragment.ColorSchema.RED

        view.showTextRes(textRes, schema)
    }

    // Uses the sector of the last route point, title-cased; a missing or empty sector shows the
    // dialog instead.
    private fun openNavigation() {
        val cityName = currentOrder
            ?.route
            ?.routePoints
            ?.lastOrNull()
            ?.sector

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

    // A missing route or distance counts as 0 and hides the distance.
    private fun showRouteDistance() {
        val distance = currentOrder?.route?.distance ?: 0f

        if (distance > 0) {
            view.setDistance(distance)
        } else {
            view.hideDistance()
        }
    }

    // Besides hiding the loader, it sets the connection_lost message.
    private fun hideProgress() {
        view.showMessage(R.string.connection_lost)

        view.hideLoader()
    }

    // Full refresh. updateActionButtons must run before showRoutePoints, because it calls
    // processRoutePoints, which sets currentOrderItem. Each call launches a new collector for
    // every subscription; only subscribePaidIdleEvents cancels its previous one.
    internal fun refreshOrderState() {
        handleChainOfOrdersState()
        refreshOrderInfo()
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

        if (!actionInProgress) {
            performPendingAction()
        }
    }

    // A multiplier above 1 is shown as an amount and one below 1 as a progress value; exactly 1,
    // or no multiplier, shows the empty state. For example, 1.5 goes to setAmount.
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

    // A future time starts a countdown for the gap: a target of 10000 with now at 7000 gives 3000
    // ms, which IdleCountDownTimer runs as 4000. A time already reached goes straight to
    // handleArrivedState.
    private fun updateTimer(timerMillis: Long) {
        val now = timeProvider.getTimeMillis()
        val diff = timerMillis - now

        if (diff > 0L) {
            startCountDown(diff)
        } else {
            handleArrivedState()
        }
    }

    // Needs currentOrderItem to be initialized when an order id is present. The screen closes
    // whether or not the alert was shown.
    private fun completeRide() {
        trackEvent("COMPLETE_RIDE")

        currentOrder?.orderId?.let {
            router.showAlert(it, currentOrderItem.id)
        }

        router.close()
    }

    // Picks the renderer for the payment type, then always adds the bonus check.
    private fun showPaymentMethod() {
        val order = currentOrder ?: return

        when (order.payments.paymentType) {
            PaymentType.CASH -> onCallClient()
            PaymentType.CASHLESS -> handlePaymentCard()
            PaymentType.MIXED -> onMessageClient()
            PaymentType.COMPENSATION -> onNavigateToClient()
            PaymentType.UNKNOWN ->
                view.showAddress(
                    order.orderCost.amount.toDisplayString(),
                    currentOrderAddress
                )
            else -> {}
        }

        showOrderPrice()
    }

    // Replaces the item with a copy carrying the new state and writes the map back. The view is
    // then re-rendered even when the item id was not found.
    private fun updateItemState(orderItemId: String, state: OrderState) {
        currentOrder?.orderItems?.let { items ->
            items[orderItemId]?.let { oldValue ->
                items.put(
                    orderItemId,
                    oldValue.copy(orderItemState = state)
                )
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

    // Restarts the idle-cancellation countdown from the stored time; a null time does nothing.
    private fun updateTimeLeft() {
        currentOrder?.idle?.cancellationByIdleAvailableAt?.let(::updateTimer)
    }

    // CANCELED closes the screen; ACCEPTED reloads the map with a loader.
    private fun handleStatusChange(stateChange: OrderStateChange) {
        currentOrder?.orderState = stateChange.state

        when (currentOrder?.orderState) {
            OrderState.ORDER_STATE_ACCEPTED -> updateAcceptedState()
            OrderState.ORDER_STATE_CANCELED -> closeOrderSession()
            else -> {}
        }
    }

    // Shown only while an idle is active during RUNNING.
    private fun showWaitingState() {
        if (isCancelEnabled()) {
            view.showOrderCompleted()
        }
    }

    // processRoutePoints runs first, so currentOrderItem is set before the status view and buttons
    // read it. A suspended order hides the order, which takes precedence over the completed view.
    private fun updateActionButtons() {
        processRoutePoints()
        updateRideStatusView()

        val order = currentOrder

        if (order?.isSuspended == true) {
            view.hideOrder()
        } else if (isCancelEnabled()) {
            view.showOrderCompleted()
        }
    }

    // diff is paidIdleStartedAt minus now, and it is 0 when no start is stored. A start 30 s ahead
    // gives a delay of -30000. A start already reached gives paidIdleTimeSeconds in ms, for
    // example 90 s gives 90000.
    private fun scheduleTimer() {
        val idle = currentOrder?.idle

        if (idle != null && idle.isActive) {
            val now = timeProvider.getTimeMillis()
            val diff = (idle.paidIdleStartedAt ?: now) - now

            val delay = if (diff > 0L) -diff else idle.paidIdleTimeSeconds.secondsToMillisInt()

            idleTimer.start(delay.roundToSeconds(), this@CurrentOrderPresenter)
        } else {
            // With no active idle, the timer is stopped.
            idleTimer.stop()
        }
    }

    // The rider's name is shown only when Waze is not supported for this order, and only when the
    // name is non-empty.
    private fun showContactPhone() {
        if (isWazeNotSupported()) {
            val riderName = currentOrder?.riders?.values?.firstOrNull()?.name

            if (!riderName.isNullOrEmpty()) {
                view.showLabel(riderName)
            }
        }
    }

    // A change for one of the order's items cancels any in-flight order action before the item is
    // updated. The order is saved after every change.
    private fun handleOrderUpdate(stateChange: OrderStateChange) {
        // A change addressed to the order itself updates the order state
        if (stateChange.orderId == stateChange.orderItemId) {
            handleStatusChange(stateChange)
        }

        if (currentOrder?.orderItems?.keys?.contains(stateChange.orderItemId) == true) {
            contactJob?.cancel()

            updateItemState(stateChange.orderItemId, stateChange.state)
        }

        currentOrder?.let { saveOrder(it) }
    }

    // Unlike showClientsContacts, the chosen client is dialled through a masked-number request.
    private fun dispatchStateEvent(result: GetClientsContactsUseCase.ClientsContactsResult.ClientsListResult) {
        if (result.clientsInfo.isNotEmpty()) {
            view.showItemsPicker(result.clientsInfo, result.isMessagingEnabled) { clientInfo ->
                handleElvoLioMaskedNumber(clientInfo)
            }
        }
    }


    // Before arrival, only the first point may be navigated to, and any other index shows the
    // warning. ARRIVED asks to confirm the start. Every other state navigates directly.
    fun onRoutePointClicked(index: Int) {
        if (currentOrder?.orderState == OrderState.ORDER_STATE_ACCEPTED && index != 0) {
            // Navigation past the pickup point before arrival
            view.showNotArrivedWarning()
        } else if (currentOrder?.orderState == OrderState.ORDER_STATE_ARRIVED) {
            view.showStartRideConfirmation(index)
        } else {
            startNavigation(index)
        }
    }

    // Reads route.points, not routePoints; an index outside the list copies nothing.
    fun onRoutePointLongClicked(index: Int) {
        val point = currentOrder?.route?.points?.getOrNull(index)
        if (point != null) {
            val text = point.address
            view.copyAddress(text)
        }
    }

    // Without a last known location, Location2.DEFAULT is sent. Failures use isForced = true, so
    // they are also recorded as cancellation events.
    fun startIdleRequest() {
        val orderId = currentOrder?.orderId ?: return
        view.showLoader()
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    startIdleUseCase.execute(orderId, locationProvider.lastLocation ?: Location2.DEFAULT)
                }
            }.onSuccess { idleStatus ->
                view.hideLoader()
                handleOrderEvent(idleStatus)
            }.onFailure { e ->
                view.hideLoader()
                handleError(e, true)
                Logger.logDebugWithTag(javaClass.name, "startIdleRequest error: ${e.localizedMessage}")
            }
        }
    }


    // search_type is "homefilter" when the home filter is enabled, otherwise "fastsearch". Only a
    // failure shows an error; a success only hides the loader.
    fun onStopChainOfOrders() {
        val home = chainOfOrdersState.home
        evrivelAnalyticsSection.trackEventWithParams(
            "fast_search_disable",
            mapOf(
                "search_type" to if (home?.isEnabled == true) "homefilter" else "fastsearch",
                "source" to "active_order"
            )
        )
        scope?.launch {
            view.showLoader()
            runCatching {
                withContext(ioDispatcher) {
                    updateChainOfOrdersFilterStateUseCase.execute(false)
                }
            }.onSuccess {
                view.hideLoader()
            }.onFailure {
                view.hideLoader()
                view.showError()
            }
        }
    }

    fun onSupportClicked() {
        evrivelAnalyticsSection.logInfo("actions_udsupport")
        view.openSupport()
    }



    // updateActionButtons runs processRoutePoints before showRoutePoints reads currentOrderItem;
    // updateRideStatusView therefore runs twice.
    fun onStart() {
        updateRideStatusView()
        updateActionButtons()
        showRoutePoints()
        showPickupPoint()
    }

    // Setting the flag stops showLocationHintIfNeeded from showing the hint again.
    fun onDone() {
        AppSession.isInitialized = true
        router.showProgress()
    }

    override fun attachRouter(router: OrderActionsView) {
        super.attachRouter(router)
        hideLoadingIndicator()
    }

    // After the base attach, it records the screen view, runs TakeViewCoroutine in scope with this
    // view, and applies the screen-capture setting.
    override fun attachView(view: CurrentOrderView) {
        super.attachView(view)
        trackActiveOrderScreen()

        scope?.launch {
            TakeViewCoroutine(view, this@CurrentOrderPresenter)(this)
        }

        handleRatingPrompt()
    }

    fun trackUsedNavigation(navigator: String) {
        val properties = HashMap<String, String>().apply {
            put("navigator", navigator)
        }
        evrivelAnalyticsSection.trackEventWithParams("used_navigations", properties)
    }

    // The absolute value is formatted, and the sign only picks the colour. For example, -65000 is
    // shown as the duration for 65000 ms with the red icon.
    override fun onTick(millisUntilFinished: Long) {
        val duration = DateFormatter.formatDuration(kotlin.math.abs(millisUntilFinished))

        if (millisUntilFinished < 0) {
            view.showIcon(duration, R.drawable.ic_action_progress_bar_red)
        } else {
            view.showIcon(duration, R.drawable.ic_action_progress_bar_black)
        }
    }

    // Prolongation is offered only while RUNNING. The idle button is shown for ARRIVED or RUNNING
    // but enabled only for ARRIVED.
    fun updateViewState() {
        trackActionsTap()
        view.showPresenterAction(
            ActionParameters(
                isProlongationEnabled = isOrderStateRunning(),
                isNeedToShowIdleBtn = isArrivedOrRunning(),
                isIdleBtnEnabled = currentOrder?.orderState == OrderState.ORDER_STATE_ARRIVED,
                isIdleActive = currentOrder?.idle?.isActive ?: false,
                isOrderSuspended = currentOrder?.isSuspended ?: false,
                isOrderWaitingForConfirmation = currentOrder?.deferredState?.isHeld ?: false
            )
        )
    }

    fun onConfirmResult(isSuccess: Boolean) {
        if (isSuccess) {
            view.hideMap()
        } else {
            router.close()
        }
    }

    // Always requests the cancellation with the idle reason.
    fun onCancelSendClicked() {
        evrivelAnalyticsSection.logInfo("actions_cancel_send")
        currentOrder?.orderId?.let { orderId -> requestCancelByIdle(orderId, true) }
    }

    fun showCancelDialog(shouldShow: Boolean) {
        if (shouldShow && !cancelDialogShown) {
            cancelDialogShown = true
            view.hideStatusLine()
        }
    }

    // When canConfirmArrival holds, the order is cancelled by idle. A held deferred payment shows
    // a message instead. Any other case opens the cancel reasons.
    fun onCancelClicked() {
        evrivelAnalyticsSection.logInfo("actions_cancel")
        when {
            canConfirmArrival() -> {
                handleCancelOrderByIdle()
            }

            currentOrder?.deferredState?.isHeld == true -> {
                view.showSuccessMessage()
            }

            else -> handleCancelOrder()
        }
    }


    // Only the two reminder types log an event; null or any other type logs nothing.
    fun trackStatusChangeOpen(type: NotificationType?) {
        val eventName = when (type) {
            NotificationType.ORDER_CHANGE_STATUS_REMINDER_PUSH -> "status_change_push_order_screen_open"
            NotificationType.ORDER_CHANGE_STATUS_REMINDER_WIDGET -> "status_change_widget_order_screen_open"
            else -> null
        }
        eventName?.let { evrivelAnalyticsSection.logInfo(it) }
    }




    // Stops the paid-idle job and both timers, and hides the no-network indicator before the base
    // detach.
    override fun detachView(view: CurrentOrderView) {
        chainOfOrdersJob?.cancel()
        countDownTimer?.cancel()
        idleTimer.stop()
        view.hideNoNetwork()
        super.detachView(view)
    }

    /** The running chain's edit-radius action (ChainActionsBottomSheet): the chain's settings, without starting it again. */
    fun onCancelEnabled() {
        currentOrder?.orderId?.let { orderId ->
            view.setLabel(false, orderId)
        }
    }

    private var pointIndex: Int = 0

    private var idleCheckJob: Job? = null

    // Launched on externalScope rather than the nullable scope, so the 2000 ms wait and the idle reset
    // still run when scope is null. It runs on ioDispatcher.
    private fun startWazeConnectionCountdown() {
        externalScope.launch(ioDispatcher) {
            delay(2000)
            trackWazeConnection()
        }
    }

    // Each delivery status is passed to a DeferredConfirmationCollector that holds this presenter.
    private fun subscribeDeferredOrderStateEvents() {
        scope?.launch {
            activeOrderSection
                .getDeliveryExecutingStatusFlow()
                .collect(
                    DeferredConfirmationCollector(this@CurrentOrderPresenter)
                )
        }
    }

    // Idle status values take the same handleOrderEvent path as the start and stop results.
    private fun subscribeIdleState() {
        scope?.launch {
            observeIdleStatusSingleValueUseCase
                .observeStatusFlow()
                .collect(::handleOrderEvent)
        }
    }


    // Each emitted value is mapped with an empty lambda, so ConnectionStateCollector receives Unit
    // contents rather than the orders themselves.
    private fun subscribeOrderUpdates() {
        scope?.launch {
            observeActiveRideHailingOrdersUseCase
                .observeActiveOrders()
                .map { result -> result.map { } }
                .collect(
                    ConnectionStateCollector(this@CurrentOrderPresenter)
                )
        }
    }

    internal fun forwardHandleIdle() = handleArrivedState()

    internal fun resetOrderUi() = hideProgress()

    internal fun setChainOfOrdersState(state: ChainOfOrdersViewState) {
        chainOfOrdersState = state
    }

    // A free driver gets a full item update; a busy driver gets only a visibility change.
    internal fun setIdleFlag(isDriverFree: Boolean) = updateChainOfOrdersView(isVisibleOnly = !isDriverFree)

    // Offers the automatic idle when the city allows it; re-run on each deferred-order confirmation.
    internal fun checkIdleFeature() {
        scope?.launch {
            if (driverConfigurationSection.isAutomaticIdleEnabled()) {
                view.showAutomaticIdleSuggestion()
            }
        }
    }

    private fun hideLoadingIndicator() {
        view.hideLoader()
    }

    private fun getCurrencySymbol(): String = currentOrder?.orderCost?.currencySymbol.orEmpty()

    // With the integration enabled, Android 14 and later open the Waze screen, while older
    // versions open the point's coordinates; both then check the connection after 2000 ms. With it
    // disabled, the router launches Waze like any other navigator.
    private fun handleWazeNavigation(routePoint: RoutePoint) {
        scope?.launch {
            if (isWazeIntegrationEnabledUseCase.isEnabled()) {
                evrivelAnalyticsSection.logEvent("used_navigations_tap_waze_init")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    router.openScreen(Navigator.WAZE, routePoint)
                } else {
                    router.showLocation(
                        latitude = routePoint.latitude.toDouble(),
                        longitude = routePoint.longitude.toDouble()
                    )
                }
                startWazeConnectionCountdown()
            } else {
                router.navigateTo(Navigator.WAZE, routePoint)
            }
        }
    }


    // True when a route point exists at pointNumber + 1.
    private fun hasNextPoint(pointNumber: Int): Boolean {
        val routePoints = currentOrder?.route?.routePoints
        val nextPoint = routePoints?.getOrNull(pointNumber + 1)
        return nextPoint != null
    }

    private fun saveOrder(order: Order2) {
        activeOrderSection.updateOrder(order)
    }


    private fun isDeliverySenderChat(clientInfo: ClientInfo): Boolean {
        return clientInfo.clientType == ClientInfo.ClientType.DELIVERY_SENDER_CHAT
    }

    private fun isOrderRunning(): Boolean {
        return currentOrder?.orderState == OrderState.ORDER_STATE_RUNNING
    }

    private fun closeOrderSession() {
        router.close()
    }

    // True only while an idle is active during RUNNING.
    private fun isCancelEnabled(): Boolean {
        val idle = currentOrder?.idle
        val isIdleActive = idle?.isActive == true
        return isIdleActive && isOrderRunning()
    }

    // Combines the filter view state with the driver state. collectLatest drops the handling of an
    // older value as soon as a newer one arrives.
    private fun handleChainOfOrdersState() {
        scope?.launch {
            val stateFlow = combine(
                chainOfOrdersFilterManager.getViewState(),
                observeDriverStateUseCase.observeDriverState(),
                ::combineChainOfOrders
            )
            val collector = ChainOfOrdersStateCollector(this@CurrentOrderPresenter)
            stateFlow.collectLatest { collector.collect(it) }
        }
    }

    private fun isMissingCoordinates(lat: Double?, lng: Double?): Boolean {
        val latMissing = lat == null
        val lngMissing = lng == null
        return latMissing || lngMissing
    }

    // True when the order has no product type or the Waze integration is off.
    private fun isWazeNotSupported(): Boolean {
        val productType = currentOrder?.product?.productType
        val isSupported = productType != null && isWazeIntegrationEnabledUseCase.isEnabled()
        return !isSupported
    }

    private fun isOrderStateRunning(): Boolean {
        return currentOrder?.orderState == OrderState.ORDER_STATE_RUNNING
    }

    // Sends the start command without blocking progress; the navigation index is handed to the
    // request coroutine.
    private fun navigateToOrderItem(orderItemId: String, navigationIndex: Int?) {
        runOrderAction(
            orderAction = OrderCommand.OrderStartCommand(orderItemId),
            navigationIndex = navigationIndex,
            isCancelByIdle = false,
            withBlockingProgress = false
        )
    }

    // Passed to the view by updateViewState to configure the actions sheet.
    data class ActionParameters(
        val isProlongationEnabled: Boolean,
        val isNeedToShowIdleBtn: Boolean,
        val isIdleBtnEnabled: Boolean,
        val isIdleActive: Boolean,
        val isOrderSuspended: Boolean,
        val isOrderWaitingForConfirmation: Boolean,
    )

    private var isInitialized: Boolean = false

    private fun trackEvent(eventName: String) {
        firebaseAnalyticsSection.logEvent(eventName)
    }

    // The banner is hidden only when localDataProvider.isRecentEnabled() is false.
    private fun handleOrderCancellationByIdleInfoDialog() {
        scope?.launch {
            if (!localDataProvider.isRecentEnabled()) {
                view.hideStatusBanner()
            }
        }
    }

    fun notifyViewPrompt() {
        view.hideRoutePoints()
    }

    fun disableIdleAutoReturn() {
        AppSession.isInitialized = true
    }

    fun trackWazeAutoReturn() {
        evrivelAnalyticsSection.logInfo("waze_automatic_return")
    }


    fun handleIdleStateChange(isStatusOff: Boolean) {
        if (!isStatusOff) {
            view.hideStatusText()
        }
    }

    fun openNavigatorFromOrder() {
        currentOrder?.orderId?.let { router.setPhoneEnabled(it, true) }
    }

    fun dialOrderPhone() {
        currentOrder?.orderId?.let { forceCompleteOrder(it) }
    }

    // With NONE stored, navigateToRoutePoint falls back to the in-app view.
    fun resetNavigatorToDefault() {
        scope?.launch() {
            setNavigatorUseCase.navigate(NavigationApp.NONE)
        }
    }

    // A null index, or one outside the route, reaches navigateToRoutePoint as null and does
    // nothing.
    internal fun startNavigation(index: Int?) {
        navigateToRoutePoint(index?.let { currentOrder?.route?.routePoints?.getOrNull(it) })
    }

    // Resolves the stored navigator. NONE, a navigator disabled by remote config, or one whose
    // package is not installed all fall back to showing the point in the view.
    fun navigateToRoutePoint(routePoint: RoutePoint?) {
        routePoint ?: return
        scope?.launch() {
            val navigation = getNavigatorUseCase.resolveNavigator()
            val navigator = NavigatorMapper().toNavigator(navigation)
            when {
                navigator == Navigator.NONE -> view.showPaymentType(routePoint)
                else -> {
                    val isDisabledByRemoteConfig =
                        isNavigatorDisabledUseCase.execute(navigator)
                    // Falls back when the navigator is disabled or its app is not installed
                    if (!isDisabledByRemoteConfig && appDataProvider.isPackageInstalled(navigator.packageName)) {
                        // Waze is the only navigator with its own handler. All others go straight
                        // to router.
                        if (navigator == Navigator.WAZE) {
                            handleWazeNavigation(routePoint)
                        } else {
                            router.navigateTo(navigator, routePoint)
                        }
                    } else {
                        view.showPaymentType(routePoint)
                    }
                }
            }
        }
    }

    fun trackDeclineCancellationWithoutTicket() {
        evrivelAnalyticsSection.logInfo("decline_order_cancelation_without_ticket")
    }

    fun trackConnectRiderPopupClosed() {
        evrivelAnalyticsSection.logInfo("close_connect_rider_popup")
    }

    // Closes the screen when no order id is given
    fun setOrderId(orderId: String?) {
        orderId
            ?.let { this.orderId = orderId }
            ?: router.close()
    }

    fun setActionParameters(actionParameters: CurrentOrderAction) {
        this.actionParameters = actionParameters
    }

    // Returns the launched job so the caller can wait for the clear; it returns null when scope is
    // null.
    fun onIdleCancellationDialogDismissed(): Job? =
        scope?.launch { localDataProvider.clearPayments() }

    // Screen callbacks under the names CurrentOrderActivity uses.

    fun onPrimaryActionClicked() = updateViewState()

    fun onSecondaryActionClicked() = contactRider()

    /** The chain-of-orders button (enabled only while the chain is active): the running chain's actions, else its settings to start it. */
    fun onChainOfOrdersClicked() {
        // When the chain is inactive, no branch matches and the tap does nothing.
        when {
            chainOfOrdersState.isActive && chainOfOrdersState.isRunning -> view.showChat()
            chainOfOrdersState.isActive -> {
                currentOrder?.orderId?.let { orderId ->
                    view.setLabel(true, orderId)
                }
            }
        }
    }

    fun onOrderClosedConfirmed() = closeOrderSession()

    /** Ends a running idle, otherwise starts one. */
    fun onIdleActionClicked() {
        if (currentOrder?.idle?.isActive == true) completeIdle() else startIdleRequest()
    }

    /** The not-arrived warning's confirm: navigation to the pickup point, the only one open before arrival. */
    fun onAlertPositiveClicked() = startNavigation(0)

    fun onMessageClientClicked(clientInfo: ClientInfo) {
        currentOrder?.orderId?.let { router.showDialog(it, clientInfo.riderId) }
    }

    // The flag is ignored, and the call only re-renders as onStart does.
    @Suppress("UNUSED_PARAMETER")
    fun onLayoutReady(isArrivalInfoShown: Boolean) = onStart()
}
