package ua.com.evrivel.uklondriver.features.currentorder

import app.chat3.ClientInfo
import app.common.StringUtils
import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import app.errors.SubCodeException
import app.logging2.Logger2
import app.network.base.NetworkAwarePresenter
import app.order.usecase.GetOrderCancelReasonsUseCase
import app.order5.MapRoutePoint
import app.order5.OrderMap
import order.OrderSnapshot
import order.OrderState
import app.order5.RecipientType
import app.order5.RoutePointType
import app.platform.TrackingService
import app.rider2.OrderInfoProvider
import app.usecase2.FirebaseFeatureChecker
import driver.idle.IdleStatusRepository
import app.elvolio.ClientContactPolicy
import messages.CourierMessageItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timer.TimerController
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState

// Part of the class CurrentOrderPresenter: its fields and the handling
// of order completion, rider info, chain of orders, driver and route state, and call to client.
// Members used here but declared elsewhere in the class:
//   private val settingsStore
//   private val getActiveRideHailingOrderUseCase
//   private suspend fun completeIdleRequest(orderId: String)
//   private suspend fun requestElvoLioMaskedNumber(orderId: String, clientInfo: ClientInfo, type: RecipientType)
//   private fun refreshCurrentOrder()
//   private fun onRunningButtonTap(navigationIndex: Int?)
//   private fun onPrimaryButtonTap()
//   private fun subscribeRiderInfo()
//   private fun refreshFare(isAccepted: Boolean)
//   private fun showDeliveryAddress()
//   private fun showOrderStatus()
//   private fun showRouteStops()
//   private fun openNavigation()
//   private fun showRouteDistance()
//   private fun showRating()
//   private fun showPaymentMethod()
//   private fun showContactPhone()
//   private fun setCurrentOrder(order: OrderSnapshot)
//   private fun resetState()
//   private fun refreshOrderScreen()
//   private fun refreshOrderState()
//   private fun forwardIdleStep()
//   private fun handleErrorWithRetry(error: Throwable, isRetry: Boolean)
//   private fun forwardHandleEvent(completion: OrderCompletion)
//   private fun handleOrderCancellationByIdleInfoDialog()
//   private fun forwardHandleStrings(phone: String, riderId: String, type: ClientInfo.ClientType)
class CurrentOrderPresenter() : NetworkAwarePresenter<CurrentOrderView, CourierMessageItem>(),
    TimerController.TimerReceiver {

    private var currentOrder: OrderSnapshot? = null

    private lateinit var currentOrderItem: OrderSnapshot.OrderItem

    private var counter = 0
    private var arrivalConfirmed = false

    private lateinit var ioDispatcher: CoroutineDispatcher
    private lateinit var getRiderInfoUseCase: OrderInfoProvider
    private lateinit var analytics: TrackingService
    private lateinit var idleChecker: UpdateChainOfOrdersFilterStateUseCase
    private lateinit var chainOfOrdersRepository: IdleStatusRepository
    private lateinit var featureToggles: ClientContactPolicy
    private lateinit var featureFlags2: FirebaseFeatureChecker
    private lateinit var getOrderCancelReasonsUseCase: GetOrderCancelReasonsUseCase

    private lateinit var chainOfOrdersState: ChainOfOrdersViewState

    private lateinit var featureFlags: MutableMap<String, Boolean>

    private var chainOfOrdersJob: Job? = null

    private fun showIdleError() {
        e().showMessage(R.string.do_not_have_perm)
        e().showErrorMessage(R.string.reason_begin_idle_error)
    }

    private fun completeIdle() {
        currentOrder?.orderId?.let { orderId ->
            e().showProgress()
            // If q() returns null nothing is launched. The request runs on ioDispatcher, and its
            // result is handled back in the launching coroutine's context.
            q()?.launch {
                val result = runCatching {
                    withContext(ioDispatcher) {
                        completeIdleRequest(orderId)
                    }
                }
                result.onSuccess { stopIdleResult ->
                    e().hideProgress()
                    forwardHandleEvent(stopIdleResult)
                }.onFailure { error ->
                    e().hideProgress()
                    handleErrorWithRetry(error, false)
                    Logger2.instance.logWarning("${this.javaClass.getName()}.stopIdleRequest error: ${error.localizedMessage}")
                }
            }
        }
    }

    private fun showRiderInfo(orderMapReceived: OrderMap, isPriRoute: Boolean) {
        e().hideComment()

        // Driver points are dropped so only the order's stops are drawn. Each point is rebuilt
        // from its latitude and longitude alone.
        val points = orderMapReceived.mapRoutePoints.filter { it.type != RoutePointType.DRIVER }
            .map { MapRoutePoint(it.lat, it.lng) } as ArrayList<MapRoutePoint>
        e().showRoutePoints(points)

        // The primary route draws the first leg's polyline. Any other route draws the second leg's
        // polyline.
        val polylineRoute =
            if (isPriRoute) orderMapReceived.mapData?.legs?.get(0)?.polyline else orderMapReceived.mapData?.legs?.get(
                1
            )?.polyline
        // A missing polyline becomes empty, and an empty polyline is never passed to
        // showCarNumber.
        val polyline = polylineRoute ?: ""

        if (polyline.isNotEmpty()) {
            e().showCarNumber(polyline)
        }
    }

    private fun logCancellationError(throwable: Throwable) {
        // error_type is null when the error carries no sub-code.
        val subCode = (throwable as? SubCodeException)?.subCode

        val params = mapOf(
            "order_cancellation" to false,
            "error_type" to subCode
        )
        analytics.trackEventWithParams("order_cancelation_without_ticket", params)
    }

    private fun handleRatingPrompt() {
        if (featureFlags2.isEnabled) {
            e().showError()
        }
    }

    private fun updateAcceptedState() {
        // With no current order the fare is refreshed as not accepted.
        refreshFare(currentOrder?.orderState == OrderState.ORDER_STATE_ACCEPTED)
    }

    private fun buildAnalyticsParams(riderId: String): HashMap<String, String> {
        // With no current order, order_id is sent as an empty string. from_push is always "false"
        // here.
        return hashMapOf(
            "order_id" to (currentOrder?.orderId ?: ""),
            "rider_id" to riderId,
            "from_push" to "false"
        )
    }

    private fun handleArrivedState() {
        // This is set on every call, whichever branch runs below.
        arrivalConfirmed = true
        if (currentOrder?.orderState == OrderState.ORDER_STATE_ARRIVED && currentOrder?.idle?.isActive == true) {
            handleOrderCancellationByIdleInfoDialog()
            e().hideErrorMessage()
        } else {
            e().showLoadingBar()
        }
    }

    private fun applyDriversState(orderMap: OrderMap, isPriRoute: Boolean) {
        val points = ArrayList<MapRoutePoint>()
        if (isPriRoute) {
            // On the primary route only the first route point is drawn, with no distance comment.
            // getOrNull leaves the list empty when there is no point.
            orderMap.mapRoutePoints.getOrNull(0)?.let {
                points.add(MapRoutePoint(it.lat, it.lng))
            }
        } else {
            // Otherwise the first leg gives the distance text. With no leg, the comment is hidden
            // instead of keeping an old value.
            val route = orderMap.mapData?.legs?.getOrNull(0)
            if (route != null) {
                e().showComment(StringUtils.formatThousandths(route.distance))
            } else {
                e().hideComment()
            }
            orderMap.mapRoutePoints.getOrNull(1)?.let {
                points.add(MapRoutePoint(it.lat, it.lng))
            }
            orderMap.mapData?.legs?.getOrNull(0)?.polyline?.let {
                e().showCarNumber(it)
            }
        }
        // This is always called, even with an empty list, so earlier points are replaced.
        e().showRoutePoints(points)
    }

    private fun showCancelError() {
        e().showMessage(R.string.do_not_have_perm)
        e().showErrorMessage(R.string.reason_cancel_canceled_by_worker)
    }

    private fun updateChainOfOrdersView(isVisibleOnly: Boolean = false) {
        // A missing home state counts as disabled.
        val isChainEnabled = chainOfOrdersState.home?.isEnabled ?: false
        when {
            // The branches are checked in order, so isRunning matters only when the chain is
            // active.
            !chainOfOrdersState.isActive -> e().setEnabled(isChainEnabled)
            chainOfOrdersState.isRunning -> {
                q()?.launch {
                    // The version code is read inside the coroutine because getVersionCode is a
                    // suspend call.
                    val mainIndex = settingsStore.getVersionCode()
                    if (isVisibleOnly) {
                        e().setVisible(isChainEnabled)
                    } else {
                        e().setItemState(mainIndex, isChainEnabled)
                    }
                }
            }
            else -> e().setOrderSuspended(isChainEnabled)
        }
    }

    private fun updateOrderCallState(isAllow: Boolean) {
        // Nothing changes when the order has no comment.
        currentOrder?.comment?.let {
            if (isAllow) e().showTitle(it) else e().hideAddress()
        }
    }

    private fun handleOrderStateNavigation(orderPosition: Int?) {
        // currentOrderItem is lateinit, so it must be assigned before this is called. States other
        // than the three listed are ignored.
        when (currentOrderItem.orderItemState) {
            OrderState.ORDER_STATE_ARRIVED -> onRunningButtonTap(orderPosition)
            OrderState.ORDER_STATE_RUNNING -> onPrimaryButtonTap()
            OrderState.ORDER_STATE_ACCEPTED -> refreshCurrentOrder()
            else -> Unit
        }
    }

    private fun refreshOrderInfo() {
        showRating()
        subscribeRiderInfo()
        refreshOrderDetails()
        showContactPhone()
    }

    private fun refreshOrderDetails() {
        showOrderStatus()
        showPaymentMethod()
        showRouteStops()
        showRouteDistance()
        openNavigation()
        showDeliveryAddress()
    }

    private fun renderCurrentOrder() {
        e().showMessage(R.string.order_creation_connection_message)
        currentOrder?.let { e().showOrder(it) }
    }

    private fun updateOrderFlags(flags: Map<String, Boolean>) {
        // Incoming flags overwrite entries with the same key. The checks below read only the
        // incoming flags, not the merged map.
        featureFlags.putAll(flags)
        // A held deferred state takes priority over the network banner. An empty flag map hides
        // the banner.
        if (currentOrder?.deferredState?.isHeld == true) {
            e().showEmptyState()
        } else if (flags.containsValue(true)) {
            e().showNoNetwork()
        } else {
            e().hideNoNetwork()
        }
    }

    private fun updateOrder() {
        currentOrder?.orderId?.let { orderId ->
            q()?.launch {
                runCatching {
                    getActiveRideHailingOrderUseCase.execute(orderId)
                }.onSuccess { updatedOrder ->
                    setCurrentOrder(updatedOrder)
                    resetState()
                    forwardIdleStep()
                    refreshOrderScreen()
                    refreshOrderState()
                }
            }
        }
    }

    private fun handleElvoLioMaskedNumber(clientInfo: ClientInfo) {
        currentOrder?.orderId?.let { orderId ->
            val type = if (clientInfo.clientType == ClientInfo.ClientType.DELIVERY_RECIPIENT) {
                RecipientType.DELIVERY_RECIPIENT
            } else RecipientType.RIDER

            q()?.launch {
                val result = runCatching {
                    e().showProgress()
                    withContext(ioDispatcher) {
                        requestElvoLioMaskedNumber(orderId, clientInfo, type)
                    }
                }
                result.onSuccess { maskedNumber ->
                    e().hideProgress()
                    forwardHandleStrings(maskedNumber, clientInfo.riderId, clientInfo.clientType)
                }.onFailure {
                    e().hideProgress()
                    forwardHandleStrings(clientInfo.phone, clientInfo.riderId, clientInfo.clientType)
                }
            }
        }
    }

}
