/*
 * Drives the screen for one courier order offer: it loads the offer, counts down until the offer
 * expires, and either accepts or declines it, closing the screen or opening the order details.
 * Intents from the screen enter through handleEvent and go to private handlers, which change
 * ScreenState through updateState or send one-off CourierOfferEvent effects. loadOrderOffer must
 * run first, because it sets currentOrder, which the accept, decline and cancellation paths read.
 * It also starts the jobs that every later path relies on: the timer, the rejection and
 * cancellation subscriptions, and the map request. Whichever of timeout, rejection, cancellation,
 * acceptance or decline comes first stops the offer.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether

import app.courier.order2.CourierOrderAcceptedSuccessfullyUseCase
import androidx.lifecycle.viewModelScope
import driver.navigation.BannerFactory
import app.courier2.ConfigurationValueHolder
import app.errors.ConnectionTimeoutException
import app.errors.EntityException
import app.errors.NoInternetException
import driver.geo.Location2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.order5.CourierOfferCancelled
import app.order5.OrderCancelState
import app.analytics.impl.StringResources
import courier.main.animation.DialogColorSchema
import app.courier.order3.pickUp
import polyline.PolylineDecoder
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether.ScreenState.DialogState
import app.mvi.MviViewModel
import numeric.millisToSecondsLong
import app.courier.order.CourierAcceptOfferOrderUseCase
import app.courier.order.ObserveCourierOfferOrderRejectionsUseCase
import app.courier.order.OfferOrdersProvider
import app.courier.order.CourierRejectOfferOrderUseCase
import app.courier.order3.CourierOrder
import app.platform.LocationSource
import app.platform.SoundEffect
import app.platform.TimeProvider
import app.platform.TrackingService
import app.resources.StringProvider
import sections.Sections
import app.settings.SettingsStore
import app.sound.LoopingSoundPlayer
import app.sound.SoundStopper

/**
 * Blocking use cases run on ioDispatcher inside viewModelScope, so every job it starts is
 * cancelled when the view model is cleared.
 */
class CourierOfferViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val timeProvider: TimeProvider,
    private val locationProvider: LocationSource,
    private val localDataProvider: SettingsStore,
    private val resourceProvider: StringProvider,
    private val mapMarkerProvider: BannerFactory,
    private val tempOrderSection: Sections.ActiveOrderApi,
    private val evrivelAnalyticsSection: TrackingService,
    private val activeOrderSection: Sections.CourierOrdersApi,
    private val orderAcceptedSuccessfullyUseCase: CourierOrderAcceptedSuccessfullyUseCase,
    private val observeOfferOrderRejectionsUseCase: ObserveCourierOfferOrderRejectionsUseCase,
    private val acceptOfferOrderUseCase: CourierAcceptOfferOrderUseCase,
    private val rejectOfferOrderUseCase: CourierRejectOfferOrderUseCase,
    private val getActivitySettingsUseCase: ConfigurationValueHolder,
    private val playSoundUseCase: LoopingSoundPlayer,
    private val stopSoundsUseCase: SoundStopper,
    private val observeCourierOfferCancellationUseCase: OfferOrdersProvider
) : MviViewModel<ScreenState, CourierOrderIntent, CourierOfferEvent>(initialScreenState = ScreenState()) {

    /**
     * Set only when the lookup in loadOrderOffer finds an order; while it is null, accept does
     * nothing and decline skips the server rejection but still closes the screen.
     */
    private var currentOrder: CourierOrder? = null
    private var orderId: String? = null

    /**
     * Kept so that accept and expiry can stop the countdown before it overwrites the state again.
     */
    private var timerJob: Job? = null
    /**
     * The rejection and cancellation jobs are cancelled once an accept succeeds, so late events
     * cannot mark an accepted offer as expired.
     */
    private var rejectionJob: Job? = null
    private var cancellationJob: Job? = null
    /**
     * Replaced on each map request, so only the newest response can set the polyline.
     */
    private var mapInfoJob: Job? = null

    override fun handleEvent(event: CourierOrderIntent) {
        super.handleEvent(event)

        when (event) {
            is CourierOrderIntent.BackClicked -> handleDriverAction()
            is CourierOrderIntent.DeclineClicked -> showDeclineConfirmation()
            is CourierOrderIntent.AcceptClicked -> acceptCurrentOrder()
            is CourierOrderIntent.CloseClicked -> dispatchIdle()
            is CourierOrderIntent.DeclineConfirmationPositiveClicked -> declineOrderOffer()
            is CourierOrderIntent.DeclineConfirmationNegativeClicked -> hideDeclineConfirmation()
            is CourierOrderIntent.CloseCancellationClicked -> updateState { it.copy(dialogState = DialogState.None) }
            is CourierOrderIntent.CloseErrorClicked -> updateState { it.copy(dialogState = DialogState.None) }
        }
    }

    fun loadOrderOffer(orderId: String) = viewModelScope.launch {
        this@CourierOfferViewModel.orderId = orderId

        // runCatching with requireNotNull turns both a thrown lookup error and a missing order
        // into null, and both lead to closing the screen.
        val currentOrder = runCatching { requireNotNull(tempOrderSection.findOrder(orderId)) }.getOrNull()
        if (currentOrder != null) {
            this@CourierOfferViewModel.currentOrder = currentOrder
            // The state is filled in before the subscriptions and the timer start, so their first
            // updates land on a screen that already shows this order.
            updateOrderState(currentOrder)
            subscribeOfferRejection()
            subscribeOfferCancellation()
            requestMapInfoDefault(currentOrder)
            startTimer(currentOrder)
        } else {
            offerEffect(CourierOfferEvent.Close)
        }
    }

    private fun acceptCurrentOrder() {
        currentOrder?.let { order ->
            evrivelAnalyticsSection.trackEventWithParams(
                event = "courier_accept_order",
                properties = mapOf("order_id" to order.orderId)
            )
            // The countdown stops before the request is sent, so it cannot expire the offer while
            // the accept call is still running.
            timerJob?.cancel()
            stopSoundsUseCase.stop()
            acceptOfferOrder(order)
        }
    }

    private fun acceptOfferOrder(order: CourierOrder) = viewModelScope.launch {
        // The progress flag is cleared in invokeOnCompletion, so it resets on success, failure and
        // cancellation alike.
        updateState { it.copy(progress = true) }
        runCatching { withContext(ioDispatcher) { acceptOfferOrderUseCase.execute(order.orderId) } }
            .onSuccess { handleAcceptResult(it, order) }
            .onFailure { handleError(it) }
    }.invokeOnCompletion { updateState { it.copy(progress = false) } }

    private fun declineOrderOffer() = viewModelScope.launch {
        updateState { it.copy(progress = true) }

        // A failed rejection call is swallowed, so the sound and Close effect below still happen
        // even when the server call fails.
        currentOrder?.let { order ->
            tempOrderSection.clearCurrentOrder()
            runCatching { withContext(ioDispatcher) { rejectOfferOrderUseCase.execute(order.orderId) } }
        }
        stopSoundsUseCase.stop()
        playSoundUseCase.play(SoundEffect.SOUND_ORDER_CANCELED)

        offerEffect(CourierOfferEvent.Close)
    }.invokeOnCompletion { updateState { it.copy(progress = false) } }

    private fun showDeclineConfirmation() {
        val penalty = getActivitySettingsUseCase.getConfigurationValue()
            ?.let { if (it.isActive == true) it.pointsForRejection else null }
        updateState { it.copy(dialogState = DialogState.DeclineConfirmation(penalty)) }
    }

    private fun hideDeclineConfirmation() {
        updateState { it.copy(dialogState = DialogState.None) }
    }

    private fun handleCancelReason(reason: CourierOfferCancelled.CancelReason) {
        when (reason) {
            // TIMEOUT only marks the offer expired; GAME_TERMINATED and UNSPECIFIED open a dialog
            // with the pickup address, which is null when no order or route is known; every other
            // reason is ignored.
            CourierOfferCancelled.CancelReason.TIMEOUT -> resetState()
            CourierOfferCancelled.CancelReason.GAME_TERMINATED,
            CourierOfferCancelled.CancelReason.UNSPECIFIED -> updateState {
                it.copy(dialogState = DialogState.OfferCancellation(currentOrder?.route?.pickUp()?.address))
            }
            else -> Unit
        }
    }

    private fun handleFailure(error: Throwable) {
        if (isConnectionError(error)) resetState()
        else handleError(error)
    }

    private fun handleError(error: Throwable) {
        // The looping offer sound is stopped before the error dialog appears, and the activity
        // points are cleared so no reward or penalty is shown with the error.
        stopSoundsUseCase.stop()
        updateState {
            it.copy(
                dialogState = error.toErrorDialog(),
                activityState = ScreenState.ActivityState.Unspecified
            )
        }
    }

    private fun handleAcceptResult(result: OrderCancelState, order: CourierOrder) {
        // The stored offer is cleared for every outcome. OrderCancelProcessing changes nothing
        // here, and its spinner is still removed when the accept job completes.
        tempOrderSection.clearCurrentOrder()
        when (result) {
            is OrderCancelState.OrderCancelAccepted -> handleAcceptOrderSuccess(order)
            is OrderCancelState.OrderCancelFailed -> handleError(result.driverException)
            OrderCancelState.OrderCancelProcessing -> Unit
        }
    }

    private fun updateOrderState(order: CourierOrder) {
        updateState { CourierOfferStateMapper(mapMarkerProvider, resourceProvider).toState(order, it) }
    }

    private fun stateDependsOnActivity(): ScreenState.ActivityState {
        val settings = getActivitySettingsUseCase.getConfigurationValue()
        val points = settings?.pointsForCompletion
        return if (settings != null && points != null && settings.isActive == true) {
            ScreenState.ActivityState.Complete(points)
        } else ScreenState.ActivityState.Unspecified
    }

    private fun rejectionActivityState(): ScreenState.ActivityState {
        val settings = getActivitySettingsUseCase.getConfigurationValue()
        val points = settings?.pointsForRejection
        // All three checks must pass. For example, points of 5 with isActive false give
        // Unspecified, not Reject(5).
        return if (settings != null && points != null && settings.isActive == true) {
            ScreenState.ActivityState.Reject(points)
        } else ScreenState.ActivityState.Unspecified
    }

    private fun getRemainingSeconds(order: CourierOrder): Int =
        (requireNotNull(order.expiresAt) - timeProvider.getTimeMillis()).millisToSecondsLong().toInt()

    private fun startTimer(order: CourierOrder) {
        val remainingSeconds = getRemainingSeconds(order)

        timerJob = viewModelScope.launch(ioDispatcher) {
            // One tick per second. With 3 seconds left, the state shows 3, 2 and then 1 remaining,
            // and the offer expires after the third delay. With 0 or fewer seconds the loop is
            // skipped and the offer expires at once.
            for (passedSeconds in 0 until remainingSeconds) {
                updateTimerProgressInternal(remainingSeconds, passedSeconds)
                delay(1000L)
            }
            resetState()
        }
    }

    private fun subscribeOfferCancellation() {
        cancellationJob = viewModelScope.launch {
            observeCourierOfferCancellationUseCase.getOffers().collect { cancellation ->
                handleCancelReason(cancellation.reason)
            }
        }
    }

    private fun subscribeOfferRejection() {
        rejectionJob = viewModelScope.launch {
            // Every emission expires the offer, whatever its content.
            observeOfferOrderRejectionsUseCase.observeRejections().collect {
                resetState()
            }
        }
    }

    private fun isConnectionError(throwable: Throwable): Boolean =
        throwable is EntityException || throwable is NoInternetException || throwable is ConnectionTimeoutException

    private fun requestOrderMapInfo(order: CourierOrder, location: Location2?) {
        // Cancelling first means a slow earlier response cannot overwrite a newer route.
        mapInfoJob?.cancel()
        mapInfoJob = viewModelScope.launch {
            runCatching {
                withContext(ioDispatcher) {
                    // A null location sends null coordinates and bearing rather than skipping the
                    // request.
                    activeOrderSection.getDeliveryOrderMap(order.orderId, location?.latitude, location?.longitude, location?.bearing)
                }
            }
                .onSuccess { mapInfo ->
                    mapInfo.mapData?.let { data -> updateState { it.copy(polyline = PolylineDecoder.decode(data.overviewPolyline)) } }
                }
                .onFailure { Logger.logWarning("CourierOfferViewModel - requestOrderMapInfo - onFailure") }
        }
    }

    private fun requestMapInfoDefault(order: CourierOrder) {
        requestOrderMapInfo(order, locationProvider.lastLocation)
    }

    private fun handleDriverAction() {
        // Back while the offer is still active asks for the same decline confirmation as the
        // decline button; once the offer is no longer active, it just closes the screen.
        if (screenState.value.offerState.active) showDeclineConfirmation() else dispatchIdle()
    }

    // Closes the offer and shows the rejection points of the activity rating.
    private fun resetState() {
        // Cancelling the timer stops any later tick from replacing Expired with a Remaining state.
        timerJob?.cancel()
        updateState {
            it.copy(
                offerState = ScreenState.OfferState.Expired,
                activityState = rejectionActivityState()
            )
        }
    }

    private fun dispatchIdle() {
        offerEffect(CourierOfferEvent.Close)
    }

    private fun handleAcceptOrderSuccess(order: CourierOrder) = viewModelScope.launch {
        // The subscriptions are stopped before navigating, so the details screen is not raced by
        // an expiry on this screen.
        rejectionJob?.cancel()
        cancellationJob?.cancel()

        // The navigation effect is sent only after this call returns. If it throws, the coroutine
        // ends without navigating.
        orderAcceptedSuccessfullyUseCase.execute(order)

        offerEffect(CourierOfferEvent.NavigateToOrderDetails(order.orderId))
    }

    private fun updateTimerProgressInternal(totalSeconds: Int, passedSeconds: Int) {
        updateState {
            it.copy(
                offerState = ScreenState.OfferState.Remaining(
                    remainingSeconds = totalSeconds - passedSeconds,
                    progress = if (totalSeconds > 0) (totalSeconds - passedSeconds).toFloat() / totalSeconds else 0f
                )
            )
        }
    }

    // A missing connection gets the network text; any other failure the general error message.
    private fun Throwable.toErrorDialog() = DialogState.Error(
        titleResId = StringResources.errorDialogTitle,
        messageResId = if (this is NoInternetException) StringResources.networkErrorText else StringResources.errorDialogMessage,
        colorSchema = DialogColorSchema.RED
    )
}
