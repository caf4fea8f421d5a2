/*
 * Loads the pending delivery order change and either signals the screen to finish or builds a
 * display state with cost, distance, styled route points and a decoded route polyline. Then it
 * rebuilds that state on every change emitted for the same order. The init block fetches the
 * pending change, builds state once, and only then subscribes to further changes. Several methods
 * replace `_orderInfo` with copies that change a single field, so the polyline and dialog fields
 * are merged into whatever state is current at that moment.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.change

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.delivery.changes.DeliveryOrderChangesInfoState
import com.google.android.gms.maps.model.LatLng
import app.ui.components.PointType
import app.ui.components.RoutePointItem
import app.domain.PointStatus
import app.driver2.DriverApi.OrderApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import numeric.roundToDigits
import app.order5.DeliveryOrderChanged
import app.order5.DeliveryRoute
import app.order5.OrderState
import app.order5.RoutePointType
import app.order5.containsRouteOrReturnRequested
import polyline.PolylineDecoder
import app.settings.SettingsStore
import ua.com.evrivel.uklondriver.R
import app.usecase2.GetCurrencySymbolByCodeUseCase
import app.usecase2.ObserveDeliveryOrderChangeUseCase

class DeliveryOrderChangedInfoViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getCurrencySymbolByCodeUseCase: GetCurrencySymbolByCodeUseCase,
    private val activeOrderSection: OrderApi,
    private val localDataProvider: SettingsStore,
    private val observeDeliveryOrderChangeUseCase: ObserveDeliveryOrderChangeUseCase,
) : BaseViewModel() {

    /**
     * Point statuses that mark a point as the one currently being worked on; used to find the
     * running point in mapRoutePoints.
     */
    private val statuses by lazy { arrayOf(PointStatus.DELIVERING, PointStatus.ARRIVED) }

    /**
     * FinishState is the only view state, emitted when there is no pending change or the change
     * has no route or return events.
     */
    sealed class ViewState {
        data object FinishState : ViewState() {
            override fun toString(): String = "Finish"
        }
    }

    private val _state = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> get() = _state

    private val _orderInfo = MutableLiveData<DeliveryOrderChangesInfoState>()
    val orderInfo: LiveData<DeliveryOrderChangesInfoState> get() = _orderInfo

    /**
     * getOrderChangesInfoState runs even for a null queue so that null produces FinishState, and
     * no change subscription is started in that case.
     */
    init {
        viewModelScope.launch {
            activeOrderSection.getPendingDeliveryQueue().let {
                getOrderChangesInfoState(it)
                if (it != null) {
                    subscribeOrderChanged(it.orderId)
                }
            }
        }
    }

    private suspend fun getOrderChangesInfoState(deliveryOrderChanged: DeliveryOrderChanged?) {
        val hasRouteChanges = deliveryOrderChanged?.eventTypes.containsRouteOrReturnRequested()
        // The explicit null check also smart-casts deliveryOrderChanged for the else branch.
        if (deliveryOrderChanged == null || !hasRouteChanges) {
            _state.value = ViewState.FinishState
        } else {
            // The map request is launched before `_orderInfo` is assigned. Its result is copied
            // into whatever `_orderInfo` holds when the request completes, and it is dropped if
            // that value is still null.
            operateMap(deliveryOrderChanged.orderId)
            _orderInfo.value = mapDeliveryOrderState(deliveryOrderChanged)
        }
    }

    // region Map
    private fun operateMap(orderId: String) {
        viewModelScope.launch {
            // Any failure of the map request is swallowed, so the polyline simply stays null.
            runCatching {
                withContext(ioDispatcher) {
                    activeOrderSection.getDeliveryOrderMap(orderId, null, null, null)
                }
            }.onSuccess { orderMap ->
                _orderInfo.value = _orderInfo.value?.copy(
                    polyline = orderMap.mapData?.overviewPolyline?.let { PolylineDecoder.decode(it) },
                )
            }
        }
    }
    // endregion

    fun dismissOrderInfo() {
        // Clearing dialogState hides the description dialog; nothing happens if no info state
        // exists yet.
        _orderInfo.value = _orderInfo.value?.copy(
            dialogState = null,
        )
    }

    @StringRes
    private fun getPointTitleRes(
        pointType: PointType,
    ): Int? = when (pointType) {
        // Only points the driver is no longer going to, and return points, get a description
        // title; other types show none.
        PointType.NOT_GOING_POINT -> R.string.order_description_title_return_to_point
        PointType.RETURN_POINT -> R.string.order_description_title_return_point
        PointType.REGULAR_POINT, PointType.NOT_ACTIVE_POINT -> null
    }

    @ColorRes
    private fun getPointColorRes(pointType: PointType): Int = when (pointType) {
        PointType.NOT_GOING_POINT, PointType.NOT_ACTIVE_POINT -> R.color.purple_200
        PointType.RETURN_POINT, PointType.REGULAR_POINT -> R.color.primary
    }

    private suspend fun mapDeliveryOrderState(status: DeliveryOrderChanged): DeliveryOrderChangesInfoState {
        val currencySymbol = getCurrencySymbolByCodeUseCase.execute(
            status.cost?.currencyCode
        )
        // polyline starts null on every rebuild and is filled in later by operateMap, and
        // dialogState is reset to null.
        return DeliveryOrderChangesInfoState(
            cost = "${status.cost?.amount?.formatSmart()} $currencySymbol",
            distance = status.route?.totalDistance?.roundToDigits().toString(),
            routePoints = mapRoutePoints(status) ?: emptyList(),
            polyline = null,
            theme = localDataProvider.getVersionCode(),
            dialogState = null,
        )
    }

    // region Map route points
    @Suppress("LongMethod")
    private fun mapRoutePoints(order: DeliveryOrderChanged): List<RoutePointItem>? {
        val routePoints = order.route?.routePoints ?: return null

        // The ACCEPTED check does not depend on the point, so for an accepted order the first
        // point matches and runningPoint is 0. Otherwise it is the first DELIVERING or ARRIVED
        // point, or -1 if none match, and then no item is flagged as running.
        val runningPoint = routePoints.indexOfFirst {
            it.status in statuses || order.state == OrderState.ORDER_STATE_ACCEPTED
        }

        // Each point yields a type plus a click callback; only return and not-going points get a
        // callback that opens a dialog.
        return routePoints.mapIndexed { index, routePoint ->
            val (pointType, selectPoint) = getPointType(index, routePoint, order, runningPoint, routePoints)
            RoutePointItem(
                routePointDrawableRes = getPointIconRes(index, runningPoint, routePoints),
                mapMarkerColor = getRouteLineColorRes(index, routePoints),
                textColor = getPointColorRes(pointType),
                location = LatLng(routePoint.lat, routePoint.lng),
                address = routePoint.address,
                descriptionRes = getPointTitleRes(pointType),
                pointType = pointType,
                pointIndex = index + 1,
                isLastPoint = index == routePoints.lastIndex,
                isFirstRunningPoint = index == runningPoint,
                itemCallback = selectPoint,
            )
        }
    }

    /**
     * Opens the returning description dialog by setting dialogState on the current info.
     */
    private fun resetSelection() {
        _orderInfo.value = _orderInfo.value?.copy(
            dialogState = OrderChangeDescription.ReturningDescription,
        )
    }

    private fun getPointType(
        index: Int,
        routePoint: DeliveryRoute.RoutePoint,
        order: DeliveryOrderChanged,
        runningIndex: Int,
        routePoints: List<DeliveryRoute.RoutePoint>,
    ) = when {
        // Branches are tried in order, so a RETURN-type point is a return point whatever its
        // status.
        routePoint.type == RoutePointType.RETURN -> PointType.RETURN_POINT to {
            resetSelection()
        }

        routePoint.status == PointStatus.RETURN_REQUESTED || routePoint.status == PointStatus.RETURNING -> PointType.NOT_GOING_POINT to {
            resetSelection()
        }

        // Because && binds tighter than ||, this matches a pickup point while the order is not
        // ACCEPTED, or any DELIVERED point.
        routePoint.type == RoutePointType.PICKUP && order.state != OrderState.ORDER_STATE_ACCEPTED ||
            routePoint.status == PointStatus.DELIVERED -> PointType.NOT_ACTIVE_POINT to {}

        else -> PointType.REGULAR_POINT to {}
    }

    @DrawableRes
    private fun getPointIconRes(
        index: Int,
        runningPointIndex: Int,
        routePoints: List<DeliveryRoute.RoutePoint>,
    ): Int = when (index) {
        // The running point takes precedence, so with runningPoint 0 the first point shows the
        // active icon instead of the start icon. The last point and middle points share the same
        // drawable.
        runningPointIndex -> R.drawable.delivery_route_map_active
        0 -> R.drawable.direction_start
        routePoints.lastIndex -> R.drawable.direction_point
        else -> R.drawable.direction_point
    }

    /**
     * Only the final point is drawn in the red colour; every earlier point uses grey.
     */
    private fun getRouteLineColorRes(index: Int, routePoints: List<DeliveryRoute.RoutePoint>) =
        if (index == routePoints.lastIndex) R.color.red_FF2728 else R.color.grey_DBDBDB
    // endregion

    private fun subscribeOrderChanged(orderId: String) = viewModelScope.launch {
        // Each emission repeats the full handling: it may emit FinishState, or it relaunches the
        // map request and rebuilds the info, which clears any open dialog and the polyline until
        // the new map result arrives.
        observeDeliveryOrderChangeUseCase.observeDeliveryOrderChange(orderId)
            .collect {
                getOrderChangesInfoState(it)
            }
    }
}
