/*
 * Drives the screen where a driver accepts or declines a deferred order: setInitialData loads the
 * order by id on the IO dispatcher and maps it into one ScreenState, then onEvent routes UI events
 * to the accept, decline, dialog and close handlers. State changes go through updateState, with
 * either a lambda or one of the reducer objects at the end, each copying the state with one or two
 * fields changed. Network calls sit inside runCatching, so failure shows the CommonError dialog
 * and success of accept or refuse emits NavigateToActiveOrders. Handlers read orderId, so
 * setInitialData must first run with a non-null id.
 */
package ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation

import androidx.annotation.DrawableRes
import androidx.lifecycle.viewModelScope
import app.common.StringUtils
import my.NotificationChannel2
import my.ScreenState
import polyline.PolylineDecoder
import app.money.MoneyAmount
import app.mvi.MviViewModel
import app.numeric.roundToDigits
import app.numeric.secondsToMillisInt
import app.order.usecase.DeferredOrderRefuser
import app.order.usecase.GetDeferredOrderConfirmationInfoUseCase
import app.order.usecase.UpdateOrderLocationUseCase
import app.platform.TrackingService
import app.settings.SettingsStore
import app.ui.components.PointType
import app.ui.components.RoutePointItem
import app.usecase2.GetCurrencyNameUseCase
import app.usecase2.GetDriverConfigurationUseCase2
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import order.mapper.DeferredOrderExecutingStatus
import ua.com.evrivel.uklondriver.R

/**
 * Parameter keys shared by both analytics events; "result" carries accept or decline, so one
 * action event covers both choices.
 */
private const val EVENT_PARAM_ACTION = "result"
private const val EVENT_PARAM_ORDER_ID = "order_id"
private const val EVENT_PARAM_SOURCE = "source"

private const val EVENT_ACTION_ACCEPT = "accept"
private const val EVENT_ACTION_DECLINE = "decline"

/**
 * One event name for the accept/decline action and one for the screen being opened.
 */
private const val EVENT_DEFERRED_ORDER_CONFIRMATION_ACTION = "deferred_order_confirmation_action"
private const val EVENT_DEFERRED_ORDER_CONFIRMATION_OPEN = "deferred_order_confirmation_open"

/**
 * Starts with progress = true, so the loading indicator shows until the first load succeeds or
 * fails.
 */
class DeferredOrderConfirmationViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getCurrencySymbolByCodeUseCase: GetCurrencyNameUseCase,
    private val localDataProvider: SettingsStore,
    private val getDeferredOrderConfirmationInfoUseCase: GetDeferredOrderConfirmationInfoUseCase,
    private val confirmDeferredOrderUseCase: UpdateOrderLocationUseCase,
    private val refuseDeferredOrderUseCase: DeferredOrderRefuser,
    private val evrivelAnalyticsSection: TrackingService,
    private val deferredOrderCitySettingsUseCase: GetDriverConfigurationUseCase2
) : MviViewModel<ScreenState, ScreenEvent, ScreenEffect>(
    initialScreenState = ScreenState(
        progress = true
    )
) {

    /**
     * Set only by setInitialData with a non-null id; any handler reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderId: String

    /**
     * The accept event is tracked before the request starts, so it is recorded even when the
     * confirmation later fails.
     */
    private fun handleDeferredOrderConfirmation() {
        evrivelAnalyticsSection.trackEventWithParams(
            event = EVENT_DEFERRED_ORDER_CONFIRMATION_ACTION,
            properties = mapOf(
                EVENT_PARAM_ORDER_ID to orderId,
                EVENT_PARAM_ACTION to EVENT_ACTION_ACCEPT
            )
        )

        // Loading is shown on the main thread before the coroutine starts, so the UI reacts at
        // once.
        updateState(ShowLoadingReducer)

        viewModelScope.launch {
            runCatching {
                withContext(ioDispatcher) {
                    confirmDeferredOrderUseCase.execute(
                        orderId = orderId
                    )
                }
            }.onSuccess {
                // Leaving the screen is an effect, not state, so it fires once instead of
                // replaying on recomposition.
                offerEffect(ScreenEffect.NavigateToActiveOrders)
            }.onFailure {
                // On failure progress goes off and dialogState becomes CommonError, the same
                // outcome as a failed load or refusal.
                updateState(ConfirmDeferredOrderSuccessReducer)
            }
        }
    }

    private fun handleDeferredOrderRefusing() {
        // isRefusing is reset first so the decline prompt closes before loading shows and the
        // request runs.
        updateState(ClearRefusingStateReducer)
        updateState(ShowLoadingReducer)

        viewModelScope.launch {
            runCatching {
                withContext(ioDispatcher) {
                    refuseDeferredOrderUseCase.refuse(
                        orderId = orderId
                    )
                }
            }.onSuccess {
                offerEffect(ScreenEffect.NavigateToActiveOrders)
            }.onFailure {
                // A failed refusal clears progress and shows the CommonError dialog.
                updateState(ConfirmDeferredOrderSuccessReducer)
            }
        }
    }

    /**
     * The when has no else branch, so a new enum constant stops compilation until it is sorted
     * here; only CONFIRMATION_TIMEOUT marks the time as up.
     */
    private fun isTimeoutStatus(status: DeferredOrderExecutingStatus.DeferredOrderStatus): Boolean {
        return when (status) {
            DeferredOrderExecutingStatus.DeferredOrderStatus
                .DEFERRED_ORDER_STATUS_DTO_CONFIRMATION_TIMEOUT -> true
            DeferredOrderExecutingStatus.DeferredOrderStatus
                .DEFERRED_ORDER_STATUS_DTO_CONFIRMATION,
            DeferredOrderExecutingStatus.DeferredOrderStatus
                .DEFERRED_ORDER_STATUS_DTO_RESERVED,
            DeferredOrderExecutingStatus.DeferredOrderStatus
                .DEFERRED_ORDER_STATUS_DTO_UNSPECIFIED -> false
        }
    }

    private fun mapRoutePoints(routePoints: List<DeferredOrderExecutingStatus.RoutePoint>): List<RoutePointItem> {
        // Example with three points: index 0 gets the passenger icon and blue tint, index 1 a
        // bullet and blue, index 2 a bullet, red tint and isLastPoint; pointIndex counts 1, 2, 3.
        // A single point is both first and last, so it gets the passenger icon in red.
        return routePoints.mapIndexed { i, point ->
            val drawableRes = getRoutePointIcon(i, routePoints.lastIndex)
            val mapMarkerColor = getRoutePointTint(i, routePoints.lastIndex)
            val descriptionRes = null
            val nextOrderLocation = LatLng(point.lat, point.lng)
            RoutePointItem(
                routePointDrawableRes = drawableRes,
                mapMarkerColor = mapMarkerColor,
                textColor = R.color.black_00,
                location = nextOrderLocation,
                address = point.address,
                descriptionRes = descriptionRes,
                pointType = PointType.REGULAR_POINT,
                pointIndex = i + 1,
                isLastPoint = i == routePoints.lastIndex,
                isFirstRunningPoint = false,
                itemCallback = null
            )
        }
    }

    /**
     * A null source sends a null value under the source key rather than omitting the key.
     */
    private fun trackOpenEvent(source: NotificationChannel2?) {
        val screenName = when(source) {
            NotificationChannel2.ACTIVE_ORDERS -> "active_orders"
            NotificationChannel2.OVERLAY -> "overlay"
            NotificationChannel2.PUSH -> "push"
            null -> null
        }
        evrivelAnalyticsSection.trackEventWithParams(
            event = EVENT_DEFERRED_ORDER_CONFIRMATION_OPEN,
            properties = mapOf(
                EVENT_PARAM_ORDER_ID to orderId,
                EVENT_PARAM_SOURCE to screenName
            )
        )
    }

    @DrawableRes
    private fun getRoutePointIcon(
        pointIndex: Int,
        lastPointIndex: Int
    ) = if (pointIndex == 0) {
        R.drawable.ic_map_marker_passenger
    } else {
        R.drawable.ic_bullet
    }

    private fun getRoutePointTint(
        pointIndex: Int,
        lastPointIndex: Int
    ): Int {
        // Only the final point is red; all earlier ones, the first included, are blue.
        return if (lastPointIndex == pointIndex) {
            R.color.red
        } else {
            R.color.blue
        }
    }

    fun setInitialData(
        orderId: String?,
        source: NotificationChannel2?
    ) {
        // With no id there is nothing to load, so the screen closes at once and orderId stays
        // unset.
        if (orderId != null) {
            this.orderId = orderId
            // The open event is tracked before loading, so it is sent even if the load fails.
            trackOpenEvent(source)
            viewModelScope.launch {
                // A failed load clears progress and shows the CommonError dialog.
                runCatching {
                    withContext(ioDispatcher) {
                        getDeferredOrderConfirmationInfoUseCase.execute(
                            orderId = orderId
                        )
                    }
                }.onSuccess { deferredOrder ->
                    handleConfirmationRequest(deferredOrder)
                }.onFailure {
                    updateState(ConfirmDeferredOrderSuccessReducer)
                }
            }
        } else {
            offerEffect(ScreenEffect.Close)
        }
    }

    /**
     * Called from onSuccess after withContext returns, so it runs on the scope's dispatcher, not
     * ioDispatcher.
     */
    private suspend fun handleConfirmationRequest(confirmationRequest: DeferredOrderExecutingStatus) {
        val theme = localDataProvider.getVersionCode()
        val deferredOrderCitySettings =
            deferredOrderCitySettingsUseCase.getDriverConfiguration()
        // The formatted amount and the currency name from currencyCode are joined with one space.
        val costText =
            confirmationRequest.cost.formatSmart() + " " +
                    getCurrencySymbolByCodeUseCase.execute(confirmationRequest.currencyCode)
        // Builds a fresh ScreenState rather than copying, so fields not set here go back to their
        // defaults, dialogState and isRefusing among them.
        updateState {
            ScreenState(
                progress = false,
                pickupTime = confirmationRequest.pickupTime,
                cost = costText,
                distance = StringUtils.formatFloat(
                    confirmationRequest.distance.roundToDigits(2)
                ),
                routePoints = mapRoutePoints(confirmationRequest.routePoints),
                polyline = PolylineDecoder.decode(confirmationRequest.overviewPolyline),
                // Deadline: pickup time shifted back by the reminder offset, plus the confirmation duration
                confirmationTimeoutAt =
                (confirmationRequest.pickupTime - deferredOrderCitySettings.confirmationReminderSeconds.secondsToMillisInt()) +
                        deferredOrderCitySettings.confirmationTimeSeconds.secondsToMillisInt(),
                isTimeIsUp = isTimeoutStatus(confirmationRequest.status),
                comment = confirmationRequest.comment,
                theme = theme
            )
        }
    }

    override fun onEvent(event: ScreenEvent) {
        // Base handling runs before this screen's own branch.
        super.onEvent(event)
        when (event) {
            ScreenEvent.ConfirmDeferredOrder -> handleDeferredOrderConfirmation()
            ScreenEvent.RefuseDeferredOrder -> {
                evrivelAnalyticsSection.trackEventWithParams(
                    event = EVENT_DEFERRED_ORDER_CONFIRMATION_ACTION,
                    properties = mapOf(
                        EVENT_PARAM_ORDER_ID to orderId,
                        EVENT_PARAM_ACTION to EVENT_ACTION_DECLINE
                    )
                )

                // Decline only sets isRefusing; the refusal request is sent only after
                // ConfirmRefuseDeferredOrder.
                updateState(DeclineStateReducer)
            }

            ScreenEvent.ConfirmRefuseDeferredOrder -> handleDeferredOrderRefusing()
            ScreenEvent.DismissRefuseDeferredOrderDialog -> {
                // Dismissing the decline prompt only resets isRefusing and leaves dialogState and
                // progress unchanged.
                updateState(ClearErrorReducer)
            }

            ScreenEvent.Finish -> offerEffect(ScreenEffect.Close)
            // Dismissing the error dialog only clears dialogState; progress was already turned off
            // when the error was set.
            ScreenEvent.CommonDialogOkClicked -> updateState(ClearLoadingReducer)
        }
    }

    /**
     * Reducers are stateless singletons, so one instance serves every call.
     */
    private object ShowLoadingReducer : (ScreenState) -> ScreenState {
        override fun invoke(state: ScreenState): ScreenState {
            return state.copy(progress = true)
        }
    }

    private object ConfirmDeferredOrderSuccessReducer : (ScreenState) -> ScreenState {
        override fun invoke(state: ScreenState): ScreenState {
            return state.copy(progress = false, dialogState = ScreenError.CommonError)
        }
    }

    private object ClearRefusingStateReducer : (ScreenState) -> ScreenState {
        override fun invoke(state: ScreenState): ScreenState {
            return state.copy(isRefusing = false)
        }
    }

    private object DeclineStateReducer : (ScreenState) -> ScreenState {
        override fun invoke(state: ScreenState): ScreenState {
            return state.copy(isRefusing = true)
        }
    }

    private object ClearErrorReducer : (ScreenState) -> ScreenState {
        override fun invoke(state: ScreenState): ScreenState {
            return state.copy(isRefusing = false)
        }
    }

    /**
     * Resets only dialogState, the field set by ConfirmDeferredOrderSuccessReducer.
     */
    private object ClearLoadingReducer : (ScreenState) -> ScreenState {
        override fun invoke(state: ScreenState): ScreenState {
            return state.copy(dialogState = null)
        }
    }
}
