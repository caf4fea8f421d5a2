/*
 * Runs the courier's current-order screen for one order id, set before the view attaches. On
 * attach it subscribes to the order's status, change, pickup-ETA, idle and order-list streams, and
 * loads the order once. Each load goes through onOrderUpdate to showOrder, which stores the order
 * and redraws the view. User actions read that stored order, and most go through launchRequest,
 * which keeps at most one request running in changeStateJob and reloads the order when a request
 * succeeds. The rating-opened flag and the three "do not show again" flags live only as long as
 * the presenter.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import app.courier.order2.CourierOrderActionUseCase
import app.courier.order3.CourierOrder
import app.courier.order3.activeRoutePoint
import app.courier.order3.currentParcelId
import app.courier.order3.currentPoint
import app.courier.order3.getReturnBuyout
import app.courier.order3.hasMultipleRecipients
import app.courier.order3.hasPaymentFlag
import app.courier.order3.hasPaymentInfo
import app.courier.order3.isAccepted
import app.courier.order3.isAcceptedOrArrived
import app.courier.order3.isArrived
import app.courier.order3.isOngoing
import app.courier.order3.isOrderArrived
import app.courier.order3.isOrderCompleted
import app.courier.order3.isOrderReturning
import app.courier.order3.isOrderRunning
import app.courier.order3.isSender
import app.courier.order3.returnRecipient
import app.delivery.idle.DeliveryIdleChangeObserver
import app.delivery.idle.ParcelIdleFinishUseCase
import app.delivery.idle.ParcelLocationUseCase
import app.delivery.idle.RoutePointIdleUseCase
import app.domain.OrderActionStatus
import app.driver2.DriverApi
import app.money.format
import app.navigation.NavigatorMapper
import app.network.base.NetworkAwarePresenter
import app.order2.OrderResult
import app.order5.DeliveryOrderChanged
import app.order5.DeliveryOrderState
import app.order5.OrderState
import app.order5.RoutePoint
import app.platform.BooleanSupplier
import app.platform.LocationSource
import app.settings.SettingsStore
import app.ticket.AccidentTicketSender
import dalnemex.DalneMexView
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import settings.GetSettingsNavigatorUseCase

/**
 * Drives the courier's current-order screen: loads the order, follows its state, ETA and idle
 * streams, and turns the swipe and the action sheet into requests on the courier order section.
 * The activity is both the view and the router.
 */
class CurrentCourierOrderPresenter(
    mainDispatcher: CoroutineDispatcher,
    networkAvailabilityUseCase: BooleanSupplier,
    internal val activeOrderSection: DriverApi.CourierOrdersApi,
    internal val locationProvider: LocationSource,
    internal val requestCourierOrderActionUseCase: CourierOrderActionUseCase,
    internal val startDeliveryIdleUseCase: ParcelLocationUseCase,
    internal val stopDeliveryIdleUseCase: ParcelIdleFinishUseCase,
    internal val startPaidDeliveryIdleUseCase: RoutePointIdleUseCase,
    internal val roadAccidentTicketUseCase: AccidentTicketSender,
    internal val localDataProvider: SettingsStore,
    private val deliveryIdleChangeObserver: DeliveryIdleChangeObserver,
    private val getNavigatorUseCase: GetSettingsNavigatorUseCase,
) : NetworkAwarePresenter<CurrentCourierOrderView, DalneMexView>(
    mainDispatcher = mainDispatcher,
    isNetworkAvailable = networkAvailabilityUseCase,
) {

    /**
     * Set on every successful load. The swipe, action-sheet and navigation handlers return early
     * until it is set, but the item, buyout and action-button handlers expect a load to have
     * happened.
     */
    internal lateinit var order: CourierOrder
    /**
     * Set through setOrderId before the view attaches; null closes the screen on attach.
     */
    private var orderId: String? = null
    /**
     * The request started last by launchRequest; a newer request or a pushed order change cancels
     * it.
     */
    private var changeStateJob: Job? = null
    /**
     * Guards openRating, so the router closes the screen at most once.
     */
    private var isRatingOpened = false

    // "Do not show again" answers of the info dialogs, kept for the life of the screen.
    private var isIdleInfoHidden = false
    private var isPointsInfoHidden = false
    private var isTipHidden = false

    /**
     * Idle start and stop events for this order's id are handed to idleChanged, which reloads the
     * order.
     */
    private inner class IdleChangedCollector : FlowCollector<OrderResult> {

        override suspend fun emit(value: OrderResult): Unit = idleChanged(value)
    }

    /**
     * Sends nothing, and does not fail, when there is no current location or no current parcel id.
     */
    private suspend fun requestIdleChange() {
        val location = locationProvider.currentLocation ?: return
        startDeliveryIdleUseCase.updateParcelLocation(
            orderId = order.orderId,
            parcelId = order.currentParcelId ?: return,
            lastKnownLocation = location
        )
    }

    /**
     * A pushed change to this order cancels the request in flight and reloads the order from the
     * server.
     */
    private inner class JobCancelCollector : FlowCollector<DeliveryOrderChanged> {

        override suspend fun emit(value: DeliveryOrderChanged) {
            changeStateJob?.cancel()
            onOrderUpdate(true)
        }
    }

    /**
     * Pickup ETA values are shown only after the order has loaded and while it is still in the
     * accepted state; null values are dropped.
     */
    private inner class AcceptedTimerCollector : FlowCollector<Long?> {

        override suspend fun emit(value: Long?) {
            if (::order.isInitialized && order.orderState == OrderState.ORDER_STATE_ACCEPTED && value != null) {
                view?.updateTimer(value)
            }
        }
    }

    /**
     * Must be called before onViewAttached, which reads the id once to subscribe.
     */
    fun setOrderId(orderId: String?) {
        this.orderId = orderId
    }

    /**
     * Runs once the screen has attached its router (after setOrderId): without an order id there is
     * nothing to show, so the screen closes.
     */
    override fun onViewAttached(view: CurrentCourierOrderView) {
        super.onViewAttached(view)
        val orderId = orderId
        if (orderId == null) {
            router?.close()
            return
        }
        // Every subscription except the order-list one filters on the id read at attach time;
        // scope is null when nothing is attached, and then nothing is launched.
        scope?.launch { activeOrderSection.executingStatusFlow.filter { it.orderId == orderId }.collect(OrderStateCollector(this@CurrentCourierOrderPresenter)) }
        scope?.launch { activeOrderSection.deliveryOrderFlow.filter { it.orderId == orderId }.collect(JobCancelCollector()) }
        scope?.launch {
            activeOrderSection.pickupEtaFlow.filter { it.first == orderId }.map { it.second }.collect(AcceptedTimerCollector())
        }
        scope?.launch { deliveryIdleChangeObserver.observeChanges(orderId).collect(IdleChangedCollector()) }
        scope?.launch { activeOrderSection.ordersFlow.collect(MessageItemCollector(this@CurrentCourierOrderPresenter)) }
        // From the server: an order just taken is in no list of active orders yet.
        onOrderUpdate(true)
    }

    /**
     * The loading flag goes to the router keyed by order id; without an id nothing is sent.
     */
    fun setLoading(isLoading: Boolean) {
        orderId?.let { router?.setLoading(it, isLoading) }
    }

    /**
     * The force flag is passed unchanged to getOrder; any failure shows the no-internet state and
     * keeps the last order shown.
     */
    internal fun onOrderUpdate(isForciblyUpdate: Boolean) {
        val id = orderId ?: return
        scope?.launch {
            runCatching { activeOrderSection.getOrder(id, isForciblyUpdate) }
                .onSuccess { showOrder(it) }
                .onFailure { view?.showNoInternet() }
        }
    }

    /**
     * A refresh always forces a fetch from the server.
     */
    internal fun onOrderStatusRefresh() = onOrderUpdate(true)

    /**
     * A cancelled order closes the screen; a completed one opens its rating first.
     */
    internal fun onOrderStateChanged(state: DeliveryOrderState) {
        when (state.state) {
            OrderState.ORDER_STATE_CANCELED -> router?.close()
            OrderState.ORDER_STATE_COMPLETED -> openRating(state.orderId)
            else -> onOrderUpdate(true)
        }
    }

    /**
     * The free idle limit is shown in whole minutes, using integer division: 300 seconds shows 5,
     * and 90 seconds shows 1. Only Started events show it, and only until the courier ticks "do
     * not show again".
     */
    private suspend fun idleChanged(change: OrderResult) {
        if (change is OrderResult.Started && !isIdleInfoHidden) {
            view?.showMessageId((change.freeLimitSeconds / 60).toInt())
        }
        onOrderUpdate(true)
    }

    /**
     * The order is stored before the view check, so handlers still see the latest order while no
     * view is attached.
     */
    private suspend fun showOrder(order: CourierOrder) {
        this.order = order
        val view = view ?: return
        val route = order.route
        val symbol = order.orderCost.currencySymbol
        view.showActions(order.toCourierRoute())
        view.showAddress(order.orderCost.amount.format(), symbol)
        view.showOrderItems(route.routePoints, order.orderState)
        // A non-blank comment is shown as a flag; a null or blank comment calls showDialog
        // instead.
        order.comment?.takeIf(String::isNotBlank)?.let { view.showFlag(it, false) } ?: view.showDialog()
        // Locale.US keeps a dot as the decimal separator, with one decimal: a distance of 2.36
        // shows "2.4".
        order.toPickup?.let { view.showLink(String.format(Locale.US, "%.1f", it.distance)) } ?: view.hideBadge()
        if (order.isOngoing) view.showCallButton() else view.hideCallButton()
        view.setButtonsEnabled(order.hasPaymentFlag(), order.hasPaymentInfo())
        val active = order.activeRoutePoint
        // The first matching branch wins, so the order of the state checks matters. While
        // accepted, the first sender's name is shown, or the creator's name if there is no sender.
        when {
            order.isAccepted -> view.showClientName(route.routePoints.firstOrNull { it.isSender }?.client?.name ?: order.creator.name)
            order.isOrderArrived -> view.showState(order.creator.name, false, true, false)
            order.isOrderRunning && active != null -> view.showState(active.client.name, false, false, active.isArrived)
            // Every parcel delivered: the swipe finishes the order.
            order.isOrderRunning -> view.hideCompleteButton()
            order.isOrderReturning -> view.showNote(route.returnRecipient()?.client?.name.orEmpty())
            order.isOrderCompleted -> {
                view.showCompleteButton()
                if (!isTipHidden) view.showTip()
            }
        }
        // Setting the flag at once stops reloads from repeating the count; onToastDialogResult
        // sets it again from the checkbox, so it shows again on a later load unless the box was
        // ticked.
        if (order.hasMultipleRecipients() && !isPointsInfoHidden) {
            isPointsInfoHidden = true
            view.showToast(route.routePoints.size)
        }
        proofOfDeliveryContinuation(order)
        // A map failure is swallowed and leaves the rest of the screen as drawn; the overview
        // polyline wins over the route's own, and when both are null no title is set.
        runCatching { operateMapContinuation(locationProvider.currentLocation) }.onSuccess { map ->
            (map.mapData?.overviewPolyline ?: route.polyline)?.let(view::showTitle)
            view.showItems(map.mapRoutePoints)
        }
    }

    /**
     * Maps each route point one to one for the action list; the entrance plate is needed only when
     * the entrance is neither null nor empty.
     */
    private fun CourierOrder.toCourierRoute() = CourierRoute(
        routePoints = route.routePoints.map {
            CourierRoute.RoutePoint(
                id = it.id,
                address = it.address.addressName,
                type = it.type,
                entrance = it.address.entrance,
                floor = it.address.floor,
                apartment = it.address.apartment,
                routePointState = it.state,
                isNeedShowEntrancePlate = !it.address.entrance.isNullOrEmpty(),
                buyout = it.buyout,
                payment = it.payment,
                deliveryClientType = it.client.type,
                orderCurrencySymbol = payments.currencySymbol,
            )
        },
        isOrderSuspended = isSuspended,
        orderState = orderState,
        toDoor = toDoor,
    )

    /**
     * orderItemId comes from the stored order rather than from the point, so the order must
     * already be loaded.
     */
    private fun CourierOrder.Route.RoutePoint.toRoutePoint() = RoutePoint(
        address = address.addressName,
        latitude = lat,
        longitude = lng,
        type = type,
        comment = comment,
        orderItemId = order.orderId,
    )

    /**
     * Runs one request on the order; the order is reloaded (or [onSuccess] runs) when it succeeds,
     * and a failure is reported. A new request cancels the one still running.
     */
    private fun launchRequest(onSuccess: () -> Unit = { onOrderUpdate(true) }, request: suspend () -> Unit) {
        // Cancelling first and replacing the job keeps a single request in flight.
        changeStateJob?.cancel()
        setLoading(true)
        changeStateJob = scope?.launch {
            // runCatching also catches cancellation, so the code below still runs; only failures
            // other than cancellation are reported.
            runCatching { request() }
                .onSuccess { onSuccess() }
                .onFailure { if (it !is CancellationException) view?.showProgress() }
            // A job replaced by a newer request leaves the loading flag on for that request. A job
            // that is only cancelled, as by JobCancelCollector, is still changeStateJob, so it
            // clears the flag.
            if (isActive || changeStateJob === coroutineContext[Job]) setLoading(false)
        }
    }

    // A completed order is in no list of active ones: its rating opens and the screen closes.
    private fun requestState(state: OrderActionStatus) =
        launchRequest(onSuccess = { if (state == OrderActionStatus.COMPLETE) openRating(order.orderId) else onOrderUpdate(true) }) {
            requestChangeStateContinuation(order.orderId, state)
        }

    /** Opens the rating once: the completion's answer and its pushed state (packet 42) both come here. */
    private fun openRating(orderId: String) {
        if (isRatingOpened) return
        isRatingOpened = true
        router?.setButtonEnabled(orderId, true)
        router?.close()
    }

    /**
     * Only an explicit true needs proof: null or false delivers straight away, while true hands
     * the point and the client's phone to the router's drop-off screen.
     */
    private fun deliver(point: CourierOrder.Route.RoutePoint) {
        if (point.needProofOfDelivery == true) {
            router?.showDropoffDetails(order.orderId, point.id, point.client.phone)
        } else {
            launchRequest { requestDeliverContinuation(order.orderId, point.id) }
        }
    }

    /**
     * Each swipe moves one step: arrive at pickup; start the run, unless a buyout must be shown;
     * then for the active point, arrive, then the buyout, payment or delivery. With no active
     * point left the order is completed. A returning order completes unless a return buyout is
     * shown.
     */
    fun onSwipeCompleted() {
        if (!::order.isInitialized) return
        val order = order
        val active = order.activeRoutePoint
        when {
            order.isAccepted -> requestState(OrderActionStatus.ARRIVE)
            // With a buyout the swipe only shows it, and onBuyoutAccepted later requests RUNNING.
            order.isOrderArrived -> order.buyout?.let { view?.showDeliveryStatus(it) } ?: requestState(OrderActionStatus.RUNNING)
            order.isOrderRunning && active != null -> when {
                !active.isArrived -> launchRequest { requestArriveContinuation(order.orderId, active.id) }
                active.buyout != null -> view?.showBuyoutDialog(active.buyout, order.orderId, active.id, active.client.phone)
                // Closing this payment dialog delivers the point through onPaymentDialogClosed.
                active.payment != null -> view?.showAddressPoint(active, order.payments.currencySymbol)
                else -> deliver(active)
            }
            order.isOrderRunning -> requestState(OrderActionStatus.COMPLETE)
            order.isOrderReturning -> order.getReturnBuyout()?.let { view?.showState(it) } ?: requestState(OrderActionStatus.COMPLETE)
            order.isOrderCompleted -> openRating(order.orderId)
        }
    }

    /**
     * Rebuilds the sheet's flags from the stored order on each open. "Parcel not delivered"
     * appears only while running with the active point already arrived.
     */
    fun onOrderActionsClicked() {
        if (!::order.isInitialized) return
        view?.updateActions(
            CurrentCourierOrderView.ActionParameters(
                isParcelNotDelivered = order.isOrderRunning && order.activeRoutePoint?.isArrived == true,
                isSupportEnabled = true,
                idle = CurrentCourierOrderView.ActionParameters.Idle(
                    isEnabled = order.hasPaymentInfo(),
                    isStarted = order.hasPaymentFlag(),
                    isDropOff = order.isOrderRunning,
                ),
                isAccidentInformEnabled = order.isOngoing,
                isCancelOrderEnabled = order.isAcceptedOrArrived,
            )
        )
    }

    // Parcel not delivered: the courier says why, from the returning reasons.
    fun onFirstActionClicked() = router?.openReturnReasons(order.orderId)

    fun onSecondActionClicked() = view?.showRetry()

    fun onThirdActionClicked() = view?.hideLabel()

    /**
     * Stops a started idle, or starts one at the current point with the courier's location.
     */
    fun onFourthActionClicked(isStarted: Boolean) {
        launchRequest {
            if (isStarted) {
                completeIdleContinuation()
            } else {
                idleTimerContinuation(order.currentPoint)
                requestIdleChange()
            }
        }
    }

    fun onFifthActionClicked() = router?.showError(order.orderId)

    /**
     * The caption's current flag is treated as isStarted.
     */
    fun onIconCaptionClicked(isActive: Boolean) = onFourthActionClicked(isActive)

    /**
     * This request is not routed through launchRequest: it does not cancel changeStateJob and does
     * not toggle loading.
     */
    fun onWarningConfirmed() {
        scope?.launch {
            runCatching { informAccidentContinuation() }
                .onSuccess { view?.showOffline() }
                .onFailure { view?.hideCancel() }
        }
    }

    /**
     * Accepting the buyout starts the run, as a swipe with no buyout would.
     */
    fun onBuyoutAccepted() = requestState(OrderActionStatus.RUNNING)

    fun onBuyoutDeclined() = router?.showError(order.orderId)

    /**
     * Confirming completes the order, so its rating opens through requestState.
     */
    fun onBuyoutConfirmed() = requestState(OrderActionStatus.COMPLETE)

    fun onBuyoutReturned() = router?.showMessage(order.orderId)

    fun onDialogDismissed() = view?.setSwipeEnabled(true)

    fun onPaymentDialogClosed() {
        // Does nothing when no route point is active.
        order.activeRoutePoint?.let(::deliver)
    }

    fun onMessageDialogResult(isDoNotShowChecked: Boolean) {
        isIdleInfoHidden = isDoNotShowChecked
    }

    fun onToastDialogResult(isDoNotShowChecked: Boolean) {
        isPointsInfoHidden = isDoNotShowChecked
    }

    fun onTipDialogResult(isDoNotShowChecked: Boolean) {
        isTipHidden = isDoNotShowChecked
    }

    /**
     * Falls back from the active point to the current point, then to the first route point; an
     * empty route shows nothing.
     */
    fun onNavigationClicked() {
        if (!::order.isInitialized) return
        (order.activeRoutePoint ?: order.currentPoint ?: order.route.routePoints.firstOrNull())
            ?.let { view?.showWarning(it.toRoutePoint()) }
    }

    /**
     * The preferred navigator is read from settings inside the coroutine before the router
     * navigates.
     */
    fun onNavigatorChosen(routePoint: RoutePoint) {
        scope?.launch {
            router?.navigate(NavigatorMapper().toNavigator(getNavigatorUseCase.resolveNavigator()), routePoint)
        }
    }

    // The navigator could not be started.
    fun onNavigationStarted() = view?.hideLink()

    fun onDestinationClicked() = orderId?.let { view?.showSubtitle(it) }

    fun onContactPanelClicked() = orderId?.let { router?.showMessage(it) }

    /**
     * A position outside the route is ignored. Points with a payment open their details; the
     * others open the drop-off screen.
     */
    fun onItemClick(position: Int) {
        val point = order.route.routePoints.getOrNull(position) ?: return
        if (point.payment != null) {
            view?.showAddressDetails(point, order.payments.currencySymbol)
        } else {
            router?.openDropoffPoint(order.orderId, point.id)
        }
    }

    // Copies the point's coordinates.
    fun onItemLongClick(position: Int) {
        val point = order.route.routePoints.getOrNull(position) ?: return
        // Formats the coordinates as "lat,lng", for example "50.45,30.52".
        view?.showDriverMessage("${point.lat},${point.lng}")
    }
}
