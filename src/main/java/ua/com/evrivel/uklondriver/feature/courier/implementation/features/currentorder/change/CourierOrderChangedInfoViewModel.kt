/*
 * Shows a courier what changed in their active delivery order, and closes the screen when there is
 * nothing to show. On creation it polls the order once. If the order's event types report a route
 * change or a return request, it builds an OrderChangesInfo state with the cost, distance, styled
 * route points and the return stop's comment, and it fetches the map polyline separately.
 * Otherwise it emits Finish. It then subscribes to further changes for the same order id, and each
 * update goes through the same check. The return-related route points open a description dialog
 * through callbacks that write dialogState, and closing the dialog clears it.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.change

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.driver2.DriverApi
import base.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import app.ui.components.PointType
import app.ui.components.RoutePointItem
import app.courier.usecase.ObserveCourierOrderChangeUseCase
import app.usecase2.GetCurrencyNameUseCase
import app.domain.PointStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import maps.decodePolyline
import numeric.roundToDigits
import app.order5.DeliveryOrderChanged
import app.order5.DeliveryRoute
import app.order5.OrderState
import app.order5.RoutePointType
import app.order5.containsRouteOrReturnRequested
import app.order5.returnStop
import app.analytics.impl.ColorRes2
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.settings.SettingsStore
import app.platform.TrackingService

class CourierOrderChangedInfoViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getCurrencySymbolByCodeUseCase: GetCurrencyNameUseCase,
    private val activeOrderSection: DriverApi.CourierOrdersApi,
    private val localDataProvider: SettingsStore,
    private val evrivelAnalyticsSection: TrackingService,
    private val observeCourierOrderChangeUseCase: ObserveCourierOrderChangeUseCase,
) : BaseViewModel() {
    /**
     * Cleared in invokeOnCompletion of the initial load job, so it also drops back to false when
     * that job fails or is cancelled.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoadingFlow = _isLoading.asStateFlow()

    /**
     * This has no replay buffer, so a Finish emitted while nothing is collecting is not delivered
     * to a later collector.
     */
    private val _events = MutableSharedFlow<Event>()
    val events = _events.asSharedFlow()

    private val _viewState = MutableStateFlow<ViewState>(ViewState.Default)
    val viewStateFlow = _viewState.asStateFlow()

    private val runningStatuses by lazy {
        arrayOf(PointStatus.DELIVERING, PointStatus.ARRIVED)
    }

    init {
        loadDeliveryOrderChanges()
    }

    /**
     * subscribeOrderChanged starts its own coroutine in viewModelScope rather than a child of this
     * job, so the loading flag clears once the first poll has been handled, without waiting for
     * the change stream.
     */
    private fun loadDeliveryOrderChanges() = viewModelScope.launch {
        _isLoading.value = true
        val orderInfo = activeOrderSection.pollDeliveryOrder()
        getOrderChangesInfoState(orderInfo)
        orderInfo?.let {
            subscribeOrderChanged(it.orderId)
        }
    }.invokeOnCompletion {
        _isLoading.value = false
    }

    private suspend fun getOrderChangesInfoState(deliveryOrderChanged: DeliveryOrderChanged?) {
        val hasChanges = deliveryOrderChanged?.eventTypes.containsRouteOrReturnRequested()
        // A later update without these changes also lands here and emits Finish. Each qualifying
        // update replaces the whole state, so polyline and dialogState go back to null until a new
        // map fetch completes.
        if (deliveryOrderChanged != null && hasChanges) {
            // The map fetch is launched before the state is set, and its result is applied only if
            // the state is OrderChangesInfo when it arrives.
            operateMap(deliveryOrderChanged.orderId)
            _viewState.value = mapDeliveryOrderState(deliveryOrderChanged)
        } else {
            _events.emit(Event.Finish)
        }
    }

    private suspend fun mapDeliveryOrderState(status: DeliveryOrderChanged): ViewState.OrderChangesInfo {
        // When cost is absent, an empty currency code is passed. The displayed text is the
        // formatted amount, one space, then the symbol.
        val currencySymbol = getCurrencySymbolByCodeUseCase.execute(status.cost?.currencyCode.orEmpty())
        val costWithSymbol = status.cost?.amount?.formatDefault() + " $currencySymbol"
        // The distance is the route's totalDistance rounded with roundToDigits, then turned into
        // text.
        val distance = status.route?.let { it.totalDistance.roundToDigits() }.toString()
        val points = status.mapRoutePoints()
        // The theme value is whatever getVersionCode returns from the settings store.
        val theme = localDataProvider.getVersionCode()
        val commentText = getCommentText(status)
        return ViewState.OrderChangesInfo(
            cost = costWithSymbol,
            distance = distance,
            routePoints = points ?: emptyList(),
            polyline = null,
            theme = theme,
            dialogState = null,
            comment = commentText
        )
    }

    /**
     * Gives an empty string when there is no return stop or the stop has no comment.
     */
    private fun getCommentText(status: DeliveryOrderChanged): String {
        return status.returnStop()?.comment.orEmpty()
    }

    private fun DeliveryOrderChanged.mapRoutePoints(): List<RoutePointItem>? {
        val routePoints = this.route?.routePoints
        // This finds the first point whose status is DELIVERING or ARRIVED. When the order is
        // ACCEPTED, the predicate holds for every point, so index 0 is chosen. For example,
        // statuses DELIVERED, ARRIVED, DELIVERED give 1. With no route or no match the index is
        // -1, so no point is marked as running.
        val deliveringIndex = routePoints?.indexOfFirst {
            it.status in runningStatuses || this.state == OrderState.ORDER_STATE_ACCEPTED
        } ?: -1
        return routePoints?.mapIndexed { index, point ->
            val pointIcon = getPointIconRes(index, deliveringIndex, routePoints)
            val markerColor = getPointLabelRes(index, routePoints)
            val pointType = resolvePointType(this, point)
            RoutePointItem(
                routePointDrawableRes = pointIcon, // Icon res
                mapMarkerColor = markerColor, // Label res
                textColor = getPointColorRes(pointType.first), // Text address color
                location = LatLng(point.lat, point.lng), // Lat lng
                address = point.address, // Address
                descriptionRes = getStatusTextRes(pointType.first),
                pointType = pointType.first,
                pointIndex = index + 1,
                isLastPoint = index == routePoints.lastIndex,
                isFirstRunningPoint = index == deliveringIndex,
                itemCallback = pointType.second,
            )
        }
    }

    @StringRes
    private fun getStatusTextRes(pointType: PointType): Int? =
        if (pointType == PointType.NOT_GOING_POINT) {
            StringResources.notGoingPointDescription
        } else {
            null
        }

    /**
     * The running point's icon wins over the first-point icon. The last and middle points share
     * pointIcon.
     */
    @DrawableRes
    private fun getPointIconRes(
        index: Int,
        firstRunningPointIndex: Int,
        routePoints: List<DeliveryRoute.RoutePoint>,
    ): Int = when {
        index == firstRunningPointIndex -> DrawableIds.runningPointIcon
        index == 0 -> DrawableIds.firstPointIcon
        index == routePoints.lastIndex -> DrawableIds.pointIcon
        else -> DrawableIds.pointIcon
    }

    private fun resolvePointType(
        order: DeliveryOrderChanged,
        routePoint: DeliveryRoute.RoutePoint,
    ): Pair<PointType, () -> Unit> {
        // The order of the branches decides overlaps. A RETURN-type point stays RETURN_POINT
        // whatever its status, and a DELIVERED point already marked RETURNING is NOT_GOING_POINT.
        // Only the first two branches attach the dialog callback. The others get a no-op lambda.
        return when {
            routePoint.type == RoutePointType.RETURN -> {
                PointType.RETURN_POINT to ::onReturningStateDescriptionClicked
            }

            routePoint.status == PointStatus.RETURN_REQUESTED || routePoint.status == PointStatus.RETURNING -> {
                PointType.NOT_GOING_POINT to ::onReturningStateDescriptionClicked
            }

            // A pickup point is greyed out once the order has left the ACCEPTED state, even if it
            // is not DELIVERED.
            routePoint.status == PointStatus.DELIVERED ||
                routePoint.type == RoutePointType.PICKUP && order.state != OrderState.ORDER_STATE_ACCEPTED -> {
                PointType.NOT_ACTIVE_POINT to {}
            }

            else -> PointType.REGULAR_POINT to {}
        }
    }

    /**
     * As a when expression over PointType this must cover every value, so adding a point type
     * requires a colour here.
     */
    @ColorRes
    private fun getPointColorRes(pointType: PointType): Int =
        when (pointType) {
            PointType.NOT_GOING_POINT, PointType.NOT_ACTIVE_POINT -> {
                ColorRes2.pointTextInactive
            }

            PointType.RETURN_POINT, PointType.REGULAR_POINT -> {
                ColorRes2.pointTextActive
            }
        }

    /**
     * Only the last point gets a distinct marker colour.
     */
    private fun getPointLabelRes(index: Int, routePoints: List<DeliveryRoute.RoutePoint>): Int =
        when {
            index == routePoints.lastIndex -> ColorRes2.lastPointMarker
            else -> ColorRes2.pointMarker
        }

    private fun operateMap(orderId: String) {
        viewModelScope.launch {
            // A failed map request is swallowed and the polyline stays null. A response with no
            // overview polyline also sets null.
            runCatching {
                withContext(ioDispatcher) {
                    activeOrderSection.getDeliveryOrderMap(orderId, null, null, null)
                }
            }.onSuccess { orderMap ->
                _viewState.update { state ->
                    if (state is ViewState.OrderChangesInfo) {
                        state.copy(
                            polyline = orderMap.mapData?.overviewPolyline?.decodePolyline(),
                        )
                    } else {
                        state
                    }
                }
            }
        }
    }

    /**
     * This is called once, from the initial load, and collects until viewModelScope is cancelled.
     */
    private fun subscribeOrderChanged(orderId: String) = viewModelScope.launch {
        observeCourierOrderChangeUseCase.observeChanges(orderId)
            .collect {
                getOrderChangesInfoState(it)
            }
    }

    fun onBackClicked() = viewModelScope.launch {
        _events.emit(Event.Finish)
    }

    /**
     * Unlike onBackClicked, this logs an analytics event before finishing.
     */
    fun onClearClicked() = viewModelScope.launch {
        evrivelAnalyticsSection.logInfo("courier_changed_order")
        _events.emit(Event.Finish)
    }

    /**
     * It logs the popup event, then hides the dialog. It does nothing to the state if the info
     * state is not shown.
     */
    fun onReturningDescriptionDialogClose() = viewModelScope.launch {
        evrivelAnalyticsSection.logInfo("courier_popup_return_the_parcel")
        _viewState.update { state ->
            if (state is ViewState.OrderChangesInfo) {
                state.copy(dialogState = null)
            } else {
                state
            }
        }
    }

    /**
     * This is bound as the itemCallback of return-related route points. It only sets the dialog
     * while OrderChangesInfo is the current state.
     */
    private fun onReturningStateDescriptionClicked() {
        viewModelScope.launch {
            _viewState.update { state ->
                if (state is ViewState.OrderChangesInfo) {
                    state.copy(dialogState = DialogState.ReturningDescriptionDialog)
                } else {
                    state
                }
            }
        }
    }

    sealed interface Event {
        data object Finish : Event
    }

    /**
     * dialogState is on the base type so the dialog can be read without casting. Default always
     * carries null.
     */
    sealed class ViewState(open val dialogState: DialogState?) {

        data object Default : ViewState(null)

        /**
         * Changes to polyline and dialogState go through copy, so Compose sees a new instance of
         * this immutable state.
         */
        @Stable
        data class OrderChangesInfo(
            val cost: String,
            val distance: String,
            val routePoints: List<RoutePointItem>,
            val polyline: List<LatLng>?,
            val theme: Int,
            override val dialogState: DialogState?,
            val comment: String,
        ) : ViewState(dialogState)
    }

    sealed interface DialogState {
        data object ReturningDescriptionDialog : DialogState
    }
}
