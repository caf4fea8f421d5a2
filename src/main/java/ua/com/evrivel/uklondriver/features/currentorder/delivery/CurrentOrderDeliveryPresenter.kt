/*
 * Drives the delivery screen from one DeliveryOrder kept in order: every load replaces it, and
 * showOrder pushes it to the view. The first load happens in onTakeView, which then starts
 * collectors for status changes, order changes, the orders list, pickup ETA, idle changes and the
 * chain-of-orders state, each handed this presenter to call back. onActionClicked moves the order
 * one step per click, either sending a request or opening a screen, and reloads only after a
 * request. A completed or cancelled order closes the screen, whether it is seen on load or
 * reported through onOrderStateChanged.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.courier.orders.OrderActionsView
import app.dialog.ColoredDialogFragment
import app.domain.OrderActionStatus
import app.delivery.idle.DeliveryIdleChangeObserver
import app.delivery.idle.ParcelIdleFinishUseCase
import app.delivery.idle.ParcelLocationUseCase
import app.delivery.idle.RoutePointIdleUseCase
import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import app.driver2.DriverApi
import app.network.base.ScopedPresenter
import app.obnora.ViewStateProvider
import app.order2.OrderResult
import app.order5.DeliveryOrder
import app.order5.DeliveryOrderState
import app.order5.findFirstActivePoint
import app.order5.hasAddressInfo
import app.order5.isArrivedPoint
import app.order5.isOrderArrived
import app.order5.isOrderRunning
import app.order5.isPointDone
import app.orders.action.ActiveOrderActionHandler
import app.platform.LocationSource
import app.rider2.OrderInfoProvider
import app.usecase2.GetActiveDeliveryOrderUseCase
import app.usecase2.GetCurrentOrderEtaUseCase
import app.usecase2.ObserveDriverStateUseCase
import courier.tickets.OrderCancelTicketCreator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import onboarding.ShouldShowPostPaymentActiveOrderOnboardingUseCase
import app.order5.OrderState
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState

/**
 * Presenter of the current delivery order. The order is loaded from the server when the view is taken and
 * reloaded on every change the order section reports for it.
 */
class CurrentOrderDeliveryPresenter(
    mainDispatcher: CoroutineDispatcher,
    val deliveryOrderController: DriverApi.OrderApi,
    private val getActiveDeliveryOrderUseCase: GetActiveDeliveryOrderUseCase,
    val locationSource: LocationSource,
    val requestOrderActionUseCase: ActiveOrderActionHandler,
    val finishParcelIdleUseCase: ParcelIdleFinishUseCase,
    val parcelLocationUseCase: ParcelLocationUseCase,
    val routePointIdleUseCase: RoutePointIdleUseCase,
    private val deliveryIdleChangeObserver: DeliveryIdleChangeObserver,
    val orderCancelTicketCreator: OrderCancelTicketCreator,
    val getCurrentOrderEtaUseCase: GetCurrentOrderEtaUseCase,
    val getRiderInfoUseCase: OrderInfoProvider,
    val chatSection: DriverApi.ChatSection,
    val shouldShowPostPaymentOnboardingUseCase: ShouldShowPostPaymentActiveOrderOnboardingUseCase,
    val updateChainOfOrdersFilterStateUseCase: UpdateChainOfOrdersFilterStateUseCase,
    private val chainOfOrdersFilterManager: ViewStateProvider,
    private val observeDriverStateUseCase: ObserveDriverStateUseCase
) : ScopedPresenter<DeliveryOrderView, OrderActionsView>(mainDispatcher) {

    /**
     * Set by every load. Because it is lateinit, reading it before the first load finishes throws;
     * onActionClicked checks for this.
     */
    lateinit var order: DeliveryOrder
        private set

    /**
     * Holds the latest reload from updateOrderFlag; each new call overwrites it without cancelling
     * the earlier one.
     */
    var pendingJob: Job? = null

    /**
     * Null until setOrderId runs; onTakeView and updateOrderFlag return early while it is null.
     */
    private var orderId: String? = null

    private var chainOfOrdersViewState = ChainOfOrdersViewState()

    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    override fun onTakeView(view: DeliveryOrderView) {
        val id = orderId ?: return
        // Nothing is launched when scope is null.
        scope?.launch {
            // The order is loaded and shown before any collector starts, so their callbacks, which
            // read order, find it already set.
            order = getActiveDeliveryOrderUseCase.getActiveDeliveryOrder(id, true)
            showOrder()
            // The collectors are child coroutines in the same scope. The status and pickup ETA
            // flows let through only entries for this id, and each ETA pair is reduced to its
            // second value.
            launch { deliveryOrderController.getOrderStatusFlow().filter { it.orderId == id }.collect(OrderStateCollector(this@CurrentOrderDeliveryPresenter)) }
            launch { deliveryOrderController.getDeliveryOrderChangedFlow().collect(CancelPendingCollector(this@CurrentOrderDeliveryPresenter)) }
            launch { deliveryOrderController.getOrdersFlow().collect(ReadyStateCollector(this@CurrentOrderDeliveryPresenter)) }
            launch { deliveryOrderController.getPickupEtaFlow().filter { it.first == id }.map { it.second }.collect(AcceptedTimeCollector(this@CurrentOrderDeliveryPresenter)) }
            launch { deliveryIdleChangeObserver.observeChanges(id).collect(IdleChangeCollector(this@CurrentOrderDeliveryPresenter)) }
            launch {
                // combine emits a Pair once both flows have produced a value, then again on each
                // change of either; a new handler is built for every emission.
                combine(chainOfOrdersFilterManager.getViewState(), observeDriverStateUseCase.observeDriverState(), ::Pair)
                    .collect { ChainOfOrdersStateHandler(this@CurrentOrderDeliveryPresenter).handle(it) }
            }
        }
    }

    /** Reloads the order, from the server when isReady is true, and shows it again. */
    fun updateOrderFlag(isReady: Boolean) {
        val id = orderId ?: return
        // The order is replaced as a whole and redrawn; isReady goes straight to the use case.
        pendingJob = scope?.launch {
            order = getActiveDeliveryOrderUseCase.getActiveDeliveryOrder(id, isReady)
            showOrder()
        }
    }

    suspend fun onOrderStateChanged(state: DeliveryOrderState) {
        // The new state is written into the current order first, so readers see it before any
        // reload. For example, CANCELED closes the view, and RUNNING triggers a reload with
        // isReady true.
        order.orderState = state.state
        if (state.state == OrderState.ORDER_STATE_COMPLETED || state.state == OrderState.ORDER_STATE_CANCELED) view?.close()
        else updateOrderFlag(true)
    }

    suspend fun idleChanged(value: OrderResult) {
        // Only a started idle gets a notice; any other result reloads the order.
        when (value) {
            is OrderResult.Started -> view?.showIdleStartedState()
            else -> updateOrderFlag(true)
        }
    }

    fun applyBooleanFlag(isShown: Boolean) {
        view?.setSuspendLayoutVisibility(isShown)
    }

    fun setChainOfOrdersViewState(state: ChainOfOrdersViewState) {
        chainOfOrdersViewState = state
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) view?.showLoading() else view?.hideLoading()
    }

    /** The title names the order's state, as the orders list does. */
    fun updateRideStatus() {
        // ACCEPTED and ARRIVED get their own titles; every other state, RUNNING included, reads as
        // in progress.
        view?.setTitle(
            when (order.orderState) {
                OrderState.ORDER_STATE_ACCEPTED -> R.string.common_accepted
                OrderState.ORDER_STATE_ARRIVED -> R.string.status_title_arrived
                else -> R.string.base_order_status_in_progress
            }
        )
    }

    /** An arrival time is valid while it is still ahead. */
    fun isArrivalTimeValid(arrivalTime: Long?): Boolean =
        arrivalTime != null && arrivalTime > System.currentTimeMillis()

    /** A point whose payment is settled is delivered. */
    fun handleRoutePoint(pointId: Int?) {
        // pointId may be null and is passed on unchanged; the call reads order, so the order must
        // already be loaded.
        scope?.launch { DeliverCurrentPointRequest(this@CurrentOrderDeliveryPresenter, order.orderId, pointId).run() }
    }

    /**
     * The action of the order's state: arrival at the pickup, the start, then at each point the
     * arrival and the delivery (through the drop-off code or the post-payment screen where the point
     * needs one), and the completion once no point is left. The order is reloaded after each.
     */
    fun onActionClicked() {
        // Clicks before the first load do nothing.
        if (!::order.isInitialized) return
        // The id and the first active point are taken at click time, but the state checks inside
        // the coroutine read order when it runs.
        val id = order.orderId
        val point = order.findFirstActivePoint()
        scope?.launch {
            // Any exception from a request ends in the red error dialog. return@launch leaves the
            // whole coroutine, so the branches that open a screen or close it skip the reload in
            // onSuccess.
            runCatching {
                when {
                    order.orderState == OrderState.ORDER_STATE_ACCEPTED -> ChangeOrderStateRequest(this@CurrentOrderDeliveryPresenter, id, OrderActionStatus.ARRIVE).run()
                    order.isOrderArrived() -> ChangeOrderStateRequest(this@CurrentOrderDeliveryPresenter, id, OrderActionStatus.RUNNING).run()
                    // Example: the order is RUNNING, the active point has arrived, it has no
                    // address info and needProofOfDelivery is true. The proof-of-delivery screen
                    // opens and nothing is sent; the reload comes from the activity's onRestart
                    // when the driver returns.
                    order.isOrderRunning() && point != null -> when {
                        !point.isArrivedPoint() -> ArriveCurrentPointRequest(this@CurrentOrderDeliveryPresenter, id, point.id).run()
                        // This check comes before proof of delivery, so a point that needs both
                        // goes to post-payment first.
                        point.hasAddressInfo() && !point.isPointDone() -> { view?.confirmOrderBuyoutCashlessPayment(); return@launch }
                        point.needProofOfDelivery == true -> { view?.showProofOfDeliveryScreen(); return@launch }
                        else -> DeliverCurrentPointRequest(this@CurrentOrderDeliveryPresenter, id, point.id).run()
                    }
                    else -> {
                        // A completed order is gone from the active ones: the screen closes.
                        ChangeOrderStateRequest(this@CurrentOrderDeliveryPresenter, id, OrderActionStatus.COMPLETE).run()
                        view?.close()
                        return@launch
                    }
                }
            }.onSuccess { updateOrderFlag(true) }
                .onFailure { view?.showErrorDialog(R.string.dialog_error_title, ColoredDialogFragment.ColorSchema.RED) }
        }
    }

    // A completed or cancelled order has nothing left to show; any other shows its points, number, state, price and the active point's buyout.
    private fun showOrder() {
        if (order.orderState == OrderState.ORDER_STATE_COMPLETED || order.orderState == OrderState.ORDER_STATE_CANCELED) {
            view?.close()
            return
        }
        view?.updateRoutePoints(order.route.routePoints, order.orderState)
        view?.setOrderNumber(order.orderId)
        updateRideStatus()
        // setPrices gets the payments amount, the order cost amount and the currency symbol, which
        // the activity prints after the total.
        view?.setPrices(order.payments.amount, order.orderCost.amount, order.orderCost.currencySymbol)
        // This is null when no point is active or the active point has no buyout, and null hides
        // the buyout text.
        view?.showBuyoutMoney(order.findFirstActivePoint()?.buyout)
    }
}
