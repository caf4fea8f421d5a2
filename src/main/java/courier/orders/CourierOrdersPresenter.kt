/*
 * Drives the courier orders screen from two sources: a use-case stream of active orders and a
 * paged archive of past deliveries. Attaching the view starts the stream, sends a one-shot
 * active-orders request and reloads history from its first page. Successful stream emissions
 * replace activeOrders, while history pages accumulate in historyOrders, with isFirstPage choosing
 * replace or append. Network calls run on ioDispatcher and the view is updated back in the
 * presenter scope.
 */
package courier.orders

import app.courier.order3.CourierArchiveOrder
import app.courier.order3.CourierOrder
import app.courier.usecase.ObserveCourierActiveOrdersUseCase
import app.driver2.DriverApi
import app.network.base.NetworkAwarePresenter
import app.order5.ActiveOrder
import app.platform.BooleanSupplier
import app.platform.TrackingService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the courier's active orders and the paged history of deliveries.
 */
class CourierOrdersPresenter(
    mainDispatcher: CoroutineDispatcher,
    isNetworkAvailable: BooleanSupplier,
    private val ioDispatcher: CoroutineDispatcher,
    private val activeOrderSection: DriverApi.CourierOrdersApi,
    private val courierArchiveOrderSection: DriverApi.OrderPageApi,
    private val evrivelAnalyticsSection: TrackingService,
    private val observeActiveCourierOrdersUseCase: ObserveCourierActiveOrdersUseCase,
) : NetworkAwarePresenter<CourierOrdersView, CourierOrdersRouter>(mainDispatcher, isNetworkAvailable) {

    /**
     * Kept so a new subscription or detaching the view can cancel the running stream collection.
     */
    private var activeOrdersJob: Job? = null
    /**
     * Each new history load cancels this first, so only the latest request renders a page.
     */
    private var historyJob: Job? = null

    private val activeOrders = mutableListOf<CourierOrder>()
    private val historyOrders = mutableListOf<CourierArchiveOrder>()
    /**
     * True until a history page renders successfully; it is sent to the archive call and decides
     * replace versus append. A failed load leaves it unchanged, so the next load asks for the
     * first page again.
     */
    private var isFirstPage: Boolean = true

    override fun onViewAttached(view: CourierOrdersView) {
        super.onViewAttached(view)

        refreshOrders()
    }

    override fun onViewDetached(view: CourierOrdersView) {
        // Stops the active-order collection so it no longer pushes emissions to the view.
        activeOrdersJob?.cancel()

        super.onViewDetached(view)
    }

    private fun refreshOrders() {
        subscribeActiveOrders()
        loadActiveOrders()
        reloadHistory()
    }

    private fun subscribeActiveOrders() {
        view.showActiveOrdersLoading()

        activeOrdersJob?.cancel()
        activeOrdersJob = scope?.launch {
            observeActiveCourierOrdersUseCase
                .observeActiveOrders()
                .collect { orders ->
                    view.hideLoading()
                    // On success the stored list is replaced wholesale; on failure the last good
                    // list stays, and the empty message appears only if no orders are held.
                    if (orders.isSuccess) {
                        activeOrders.clear()
                        orders.getOrDefault(emptyList()).let {
                            activeOrders.addAll(it)
                            if (it.isNotEmpty()) {
                                view.showCurrentOrders(it)
                            } else {
                                view.showNoCurrentOrders()
                            }
                        }
                    } else {
                        if (activeOrders.isEmpty()) {
                            view.showEmptyHistory()
                        }
                    }
                }
        }
    }

    fun loadActiveOrders() {
        scope?.launch {
            // The result and any failure are discarded; the completion handler hides loading
            // however the job ends.
            runCatching {
                withContext(ioDispatcher) {
                    activeOrderSection.getOrders(true)
                }
            }
        }?.invokeOnCompletion {
            view.hideLoading()
        }
    }

    fun reloadHistory() {
        isFirstPage = true

        loadMoreHistoryOrders()
    }

    private fun updateActiveOrdersEmptyState() {
        view.hideError()

        // A failure after pages were shown keeps the existing history rather than switching to the
        // empty state.
        if (historyOrders.isEmpty()) {
            view.showActiveOrdersEmptyState()
        }
    }

    /**
     * Example: a first page of 3 clears the list, shows 3 and stores 3; a next page of 0 shows
     * nothing new and keeps 3; a page of 2 appends, leaving 5.
     */
    private fun renderHistoryPage(list: List<CourierArchiveOrder>) {
        view.hideError()

        // The first page replaces what was shown, later pages are appended
        if (isFirstPage) {
            historyOrders.clear()

            if (list.isNotEmpty()) {
                view.showActiveOrders(list)
            } else {
                view.showEmptyActiveOrders()
            }
        } else if (list.isNotEmpty()) {
            view.appendActiveOrders(list)
        }

        historyOrders.addAll(list)
        isFirstPage = false
    }

    fun loadMoreHistoryOrders() {
        if (isFirstPage) {
            view.showLoading()
        }

        historyJob?.cancel()
        historyJob = scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    courierArchiveOrderSection.getCourierArchiveOrders(isFirstPage)
                }
            }.onSuccess {
                renderHistoryPage(it)
            }.onFailure {
                // runCatching also catches cancellation, so it is rethrown to keep a superseded
                // load from hiding loading or showing the empty state.
                if (it is CancellationException) throw it
                view.hideLoading()
                updateActiveOrdersEmptyState()
            }
        }
    }

    fun onTrackOrder(orderId: String) {
        router.openOrderTracking(orderId)
    }

    fun onActiveOrderClick(activeOrder: ActiveOrder) {
        openActiveOrder(activeOrder)
    }

    private fun openActiveOrder(activeOrder: ActiveOrder) {
        router.openOrderDetails(activeOrder.orderId)
    }

    fun onTabSelected(position: Int) {
        // Only position 1 is logged; other tabs do nothing.
        when (position) {
            1 -> {
                evrivelAnalyticsSection.logInfo("courier_my_deliveries_history")
            }
        }
    }
}
