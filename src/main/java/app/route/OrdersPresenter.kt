/*
 * Drives an orders screen with two tabs: a live list of active orders and a paged order history.
 * Active orders arrive through a collected flow that replaces a local cache and can auto-open the
 * single order. A one-shot load only triggers that refresh and logs its outcome. History pages are
 * fetched on the IO dispatcher; a refresh flag decides whether a page replaces or extends the
 * shown list. Each reload, from attach or refreshOrders, restarts all three paths, and detaching
 * stops the active-orders collection.
 */
package app.route

import app.domain.DeferredPaymentState
import app.domain.OrderKind
import app.driver2.DriverApi.OrderHistoryApi
import app.errors.SubCodeException
import app.network.base.NetworkAwarePresenter
import app.order5.ActiveOrder
import app.order5.Order
import app.order5.StatusLabels
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.GetActiveOrdersUseCase
import app.usecase2.GetUsabillaCustomProperties
import app.usecase2.ObserveActiveOrdersUseCase
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrdersPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    isNetworkAvailable: BooleanSupplier,
    private val archiveOrderSection: OrderHistoryApi,
    private val getActiveOrdersUseCase: GetActiveOrdersUseCase,
    private val observeActiveOrdersUseCase: ObserveActiveOrdersUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val shouldRestrictScreenCaptureUseCase: FirebaseFeatureChecker,
    private val getUsabillaCustomProperties: GetUsabillaCustomProperties,
) : NetworkAwarePresenter<OrdersView, OrdersRouter>(mainDispatcher, isNetworkAvailable) {

    /**
     * Last successful emission from the active-orders flow, kept so a later failed emission does
     * not blank a non-empty list.
     */
    private val activeOrders: MutableList<ActiveOrder> = mutableListOf()

    private val historyOrders = mutableListOf<Order>()
    /**
     * True until the first page after a reset arrives; it is passed to getArchiveOrders and
     * selects replace-versus-append in onHistoryLoaded.
     */
    private var historyRefreshing: Boolean = true

    /**
     * One-shot request to jump straight into the only active order; it is cleared by the first
     * successful emission whatever its size.
     */
    private var awaitingSingleOrder: Boolean = false
    private var loadActiveOrdersOnStart: Boolean = true
    private var historyScreenTracked: Boolean = false

    private var activeOrdersJob: Job? = null
    private var historyJob: Job? = null

    /**
     * Only affects the next reloadOrders, so call it before the view attaches or before
     * refreshOrders.
     */
    fun setLoadFlags(loadOnStart: Boolean, awaitingSingleOrder: Boolean) {
        loadActiveOrdersOnStart = loadOnStart
        this@OrdersPresenter.awaitingSingleOrder = awaitingSingleOrder
    }

    override fun onViewAttached(view: OrdersView) {
        super.onViewAttached(view)
        reloadOrders()
        logScreenSuccess()
        applyScreenCaptureRestriction()
    }

    fun refreshOrders() = reloadOrders()

    /**
     * The screen is logged on every visit to page 1, but the survey event is sent at most once per
     * presenter instance.
     */
    fun onPageSelected(position: Int) {
        if (position == 1) {
            evrivelAnalyticsSection.logInfo(ORDERS_HISTORY_SCREEN_NAME)
            if (!historyScreenTracked) {
                historyScreenTracked = true
                scope?.launch {
                    view.trackEvent(ORDERS_HISTORY_SCREEN_SUCCESS, getUsabillaCustomProperties.execute())
                }
            }
        }
    }

    fun onActiveOrderClicked(activeOrder: ActiveOrder) = routeActiveOrder(activeOrder)

    fun onHistoryOrderClicked(orderId: String, orderType: OrderKind, statusType: Order.OrderStatus) {
        val label = StatusLabels().toLabel(statusType)
        evrivelAnalyticsSection.trackEventWithParams(
            event = ORDERS_HISTORY_ORDER_DETAILS_TAP,
            properties = hashMapOf(
                ORDER_ID_PARAM to orderId,
                ORDER_STATUS_PARAM to label,
            ),
        )
        router.openHistoryOrder(orderId, orderType)
    }

    /**
     * Cancelling the previous job means only the latest request can update the list.
     */
    fun onLoadMoreHistoryOrders() {
        if (historyRefreshing) {
            view.showHistoryLoading()
        }
        historyJob?.cancel()
        historyJob = scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    archiveOrderSection.getArchiveOrders(historyRefreshing)
                }
            }.onSuccess { orders ->
                onHistoryLoaded(orders)
            }.onFailure { error ->
                if (error is CancellationException) throw error
                onHistoryError(error)
            }
        }
    }

    /**
     * isRefresh is only written into the log event, and the use case result is discarded; fresh
     * orders reach the screen through the flow collected in subscribeActiveOrders.
     */
    fun loadActiveOrders(isFirstLoad: Boolean, isRefresh: Boolean) {
        if (isFirstLoad) {
            scope?.launch {
                runCatching {
                    evrivelAnalyticsSection.trackEventWithParams(
                        event = ORDERS_NULLABLE_CRASH_TRACKER,
                        properties = mapOf(EVENT_TYPE_PARAM to EVENT_TYPE_EXECUTE_LOAD_ACTIVE_ORDER + ", isRefresh=$isRefresh")
                    )
                    withContext(ioDispatcher) {
                        getActiveOrdersUseCase.execute(true)
                    }
                }.onFailure { error ->
                    logActiveOrdersFailure(error)
                }
            }?.invokeOnCompletion {
                evrivelAnalyticsSection.trackEventWithParams(
                    event = ORDERS_NULLABLE_CRASH_TRACKER,
                    properties = mapOf(EVENT_TYPE_PARAM to "$EVENT_TYPE_LOAD_ACTIVE_ORDER CoroutineScope cancelled, cause: $it")
                )
                // runs on normal completion and on cancellation alike
                view.hideActiveOrdersLoading()
            }
        }
    }

    private fun applyScreenCaptureRestriction() {
        if (shouldRestrictScreenCaptureUseCase.isEnabled()) {
            view.restrictScreenCapture()
        }
    }

    private fun reloadOrders() {
        subscribeActiveOrders()
        loadActiveOrders(loadActiveOrdersOnStart, false)
        reloadHistoryOrders()
    }

    /**
     * Each emission hides the spinner, so it stays visible only until the first success or
     * failure.
     */
    private fun subscribeActiveOrders() {
        view.showActiveOrdersLoading()
        activeOrdersJob?.cancel()
        activeOrdersJob = scope?.launch {
            observeActiveOrdersUseCase.execute().collect {
                view.hideActiveOrdersLoading()
                // A success replaces the cache wholesale; an empty list hides the section rather
                // than showing the no-orders state.
                it.onSuccess { orders ->
                    activeOrders.clear()
                    activeOrders.addAll(orders)
                    openSingleActiveOrder(orders)
                    if (orders.isNotEmpty()) {
                        view.showActiveOrders(orders)
                    } else {
                        view.hideActiveOrders()
                    }
                }.onFailure {
                    // Failures show the empty state only when nothing was ever loaded; otherwise
                    // the previous orders stay on screen.
                    if (activeOrders.isEmpty()) {
                        view.showNoActiveOrders()
                    }
                }
            }
        }
    }

    private fun openSingleActiveOrder(activeOrders: List<ActiveOrder>) {
        if (awaitingSingleOrder) {
            awaitingSingleOrder = false
            // Example: two orders arrive while awaitingSingleOrder is true, so the flag is cleared
            // and nothing is opened; a later single-order emission will not open it either.
            if (activeOrders.size == 1) {
                routeActiveOrder(activeOrders.first())
            }
        }
    }

    /**
     * Kinds other than ride-hailing and delivery are ignored on tap.
     */
    private fun routeActiveOrder(order: ActiveOrder) {
        when (order.orderType) {
            OrderKind.RIDE_HAILING -> openActiveOrder(order)
            OrderKind.DELIVERY -> router.openDeliveryOrder(order.orderId)
            else -> Unit
        }
    }

    private fun openActiveOrder(order: ActiveOrder) {
        // Rides awaiting deferred-payment confirmation go to the confirmation step instead of the
        // order screen.
        if (order.deferredState != DeferredPaymentState.CONFIRMATION_REQUESTED) {
            router.openRideOrder(order.orderId)
        } else {
            router.requestOrderConfirmation(order.orderId)
        }
    }

    fun reloadHistoryOrders() {
        historyRefreshing = true
        onLoadMoreHistoryOrders()
    }

    /**
     * Example: a refresh returns 10 orders, which are shown and cached; the next page returns 0,
     * so nothing is appended and the cache stays at 10.
     */
    private fun onHistoryLoaded(orders: List<Order>) {
        view.hideHistoryLoading()
        if (historyRefreshing) {
            historyOrders.clear()
            if (orders.isNotEmpty()) {
                view.showHistoryOrders(orders)
            } else {
                view.showEmptyHistory()
            }
        } else if (orders.isNotEmpty()) {
            view.appendHistoryOrders(orders)
        }
        historyOrders.addAll(orders)
        historyRefreshing = false
    }

    /**
     * historyRefreshing is left unchanged, so a retry after a failed refresh still replaces the
     * list.
     */
    private fun onHistoryError(error: Throwable) {
        view.hideHistoryLoading()
        if (historyOrders.isEmpty()) {
            view.showHistoryError()
        }
        logHistoryOrdersFailure(error)
    }

    /**
     * Stops the active-orders collection before the base class handles the detach.
     */
    override fun onViewDetached(view: OrdersView) {
        activeOrdersJob?.cancel()
        super.onViewDetached(view)
    }

    private fun logScreenSuccess() {
        evrivelAnalyticsSection.logInfo(ACTIVE_ORDERS_SCREEN_SUCCESS)
        evrivelAnalyticsSection.logInfo(ORDERS_HISTORY_SCREEN_SUCCESS)
    }

    private fun logActiveOrdersFailure(error: Throwable) {
        // errorCode is null for errors that are not SubCodeException.
        val errorCode = (error as? SubCodeException)?.subCode
        evrivelAnalyticsSection.trackEventWithParams(
            event = ACTIVE_ORDERS_SCREEN_FAILURE,
            properties = hashMapOf("error_code" to errorCode),
        )
    }

    private fun logHistoryOrdersFailure(error: Throwable) {
        val errorCode = (error as? SubCodeException)?.subCode
        evrivelAnalyticsSection.trackEventWithParams(
            event = ORDERS_HISTORY_ORDERS_SCREEN_FAILURE,
            properties = hashMapOf("error_code" to errorCode),
        )
    }

    companion object {
        private const val ORDER_ID_PARAM = "order_id"
        private const val ORDER_STATUS_PARAM = "order_status"
        private const val EVENT_TYPE_PARAM = "event_type"

        private const val ORDERS_HISTORY_SCREEN_NAME = "my_orders_history_screen"
        private const val ORDERS_HISTORY_SCREEN_SUCCESS = "history_orders_screen_success"
        private const val ORDERS_HISTORY_ORDER_DETAILS_TAP = "my_orders_history_order_details_tap"
        private const val ORDERS_HISTORY_ORDERS_SCREEN_FAILURE = "history_orders_screen_failure"
        private const val ACTIVE_ORDERS_SCREEN_SUCCESS = "active_orders_screen_success"
        private const val ACTIVE_ORDERS_SCREEN_FAILURE = "active_orders_screen_failure"
        private const val ORDERS_NULLABLE_CRASH_TRACKER = "devlog_onback_nullable_crash"

        private const val EVENT_TYPE_LOAD_ACTIVE_ORDER = "loadActiveOrders"
        /**
         * Resolves to "execute loadActiveOrders".
         */
        private const val EVENT_TYPE_EXECUTE_LOAD_ACTIVE_ORDER = "execute $EVENT_TYPE_LOAD_ACTIVE_ORDER"
    }
}
