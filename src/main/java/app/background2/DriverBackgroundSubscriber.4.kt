/*
 * Collects several background event flows on the main dispatcher and reacts to each one. Offer
 * orders are tracked, their plate gets accept, decline, details and error handlers, and the widget
 * appears after a short delay. Cancellations play a sound and reopen the main activity, while
 * payment, SOS, reminder and vehicle-release events go to their own handlers. Each public launch
 * or subscribe method starts a separate coroutine in the shared scope, so calling one twice
 * creates two collectors that both react. The only mutable state is vehicleId, written on vehicle
 * release.
 */
package app.background2

import acceptorder.AcceptOfferOrderUseCase
import android.content.Context
import app.driver2.DriverApi
import app.driver2.NotificationsView
import app.locale.getStringSafe
import app.platform.SoundEffect
import app.platform.SoundPlayer
import app.settings.SettingsStore
import app.sound.LoopingSoundPlayer
import app.ui3.Launcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.model.order.Order
import app.order5.OrderCancelState
import app.order5.OrderCanceled
import app.payment4.PaymentFailed
import ua.com.evrivel.uklondriver.base.model.vehicle.ReleasedVehicle
import ua.com.evrivel.uklondriver.data.remote.models.order.OrderStatusChangeReminder

/**
 * The two APIs wrapped in Lazy are resolved only when a collector that reads their value is first
 * launched.
 */
internal class DriverBackgroundSubscriber(
    private val context: Context,
    private val scope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val analyticsParamsProvider: AnalyticsParams,
    private val eventTracker: EventTracker,
    private val idleService: DriverIdleService,
    private val settingsStore: SettingsStore,
    private val driverOrderSection: DriverOrderSection,
    private val activityTracker: ActivityTracker,
    private val vehicleApi2: Lazy<DriverApi.VehicleApi2>,
    private val orderApi: Lazy<DriverApi.OrderApi>,
    private val acceptOrderUseCase: AcceptOfferOrderUseCase,
    private val backgroundService: LoopingSoundPlayer,
    private val soundPlayer: SoundPlayer,
    private val priorOrderReminder: PriorOrderReminder,
    private val orderCancelSection: OrderCancelSection,
    private val paymentsApi: DriverApi.PaymentsApi2,
    private val paymentTimerHandler: PaymentTimerHandler,
    private val backgroundOrderPlatePresenter: BackgroundOrderPlatePresenter,
    private val notificationsView: NotificationsView,
    private val enabledTracking: EnabledTracking,
) {

    /**
     * Holds the id of the most recently released vehicle and is overwritten on each release event.
     */
    private var vehicleId: String? = null

    fun subscribeNewEtherOrder() {
        scope.launch(mainDispatcher) {
            enabledTracking
                .enabledTracking
                .collect { count ->
                    if (!settingsStore.isTrackingAllowed()) {
                        handleSound(count)
                    } else if (settingsStore.isMapHintShown() || count == 1) {
                        soundPlayer.prepare()
                    }
                }
        }
    }

    private suspend fun handleSound(count: Int) {
        if (count > 0) {
            soundPlayer.prepare()
        }
    }

    fun launchNewOrderSubscriber() {
        scope.launch(mainDispatcher) {
            // For each offer, tracking and the delayed widget launch come first, then the plate
            // gets its order and listeners. Because the widget waits 500 ms, the listeners are
            // already in place when it shows.
            orderApi.value.offerOrderFlow()
                .cancellable()
                .collect { order ->
                    showOrder(order)
                    handleOfferOrder(order)
                }
        }
    }

    private fun showOrder(order: Order) {
        trackEventOfferWidgetShowed(order)
        showWidgetOrder()
    }

    private fun handleOfferOrder(order: Order) {
        backgroundOrderPlatePresenter.setOrder(order)
        // Each new offer replaces the listeners, and the bound references route plate actions back
        // to this instance.
        backgroundOrderPlatePresenter.setListeners(
            acceptListener = ::onOrderAccepted,
            declineListener = ::onOrderDeclined,
            detailsClickListener = ::onOrderDetailsClicked,
            errorClearListener = ::onErrorClearClicked
        )
    }

    /**
     * Declining both hides the plate and removes the order from the idle service, so it is not
     * kept as current.
     */
    private fun onOrderDeclined(order: Order) {
        backgroundOrderPlatePresenter.hide()
        idleService.clearOrder(order.orderId)
    }

    private fun onOrderAccepted(order: Order, priceOffer: Int) {
        acceptOfferOrder(order, priceOffer)
    }

    private fun onOrderDetailsClicked(order: Order) {
        backgroundOrderPlatePresenter.hide()
        Launcher.startMainActivity(context)
    }

    private fun onErrorClearClicked() {
        backgroundOrderPlatePresenter.hide()
    }

    private fun acceptOfferOrder(order: Order, priceOffer: Int) {
        scope.launch(mainDispatcher) {
            // The use case runs on the IO dispatcher, and the result is checked back on the main
            // dispatcher.
            val result = withContext(Dispatchers.IO) {
                acceptOrderUseCase(order.orderId, priceOffer, order.preOrderTime, order.orderType)
            }
            // On OrderCancelFailed the plate stays visible, and hiding it is then left to the
            // error-clear listener.
            if (result !is OrderCancelState.OrderCancelFailed) {
                backgroundOrderPlatePresenter.hide()
            }
        }
    }

    /**
     * Events for other order ids are ignored. The collector keeps running after a match, so
     * repeated calls with different ids stack up collectors.
     */
    fun subscribeOrderCancelFailed(orderId: String) {
        scope.launch(mainDispatcher) {
            orderApi.value.orderCancelFailedFlow()
                .collect { state ->
                    if (orderId == state.orderId) {
                        orderCancelSection.dismiss()
                        driverOrderSection.clearOrderMap()
                    }
                }
        }
    }

    fun launchNotWithinOrderScreenWatcher() {
        scope.launch(mainDispatcher) {
            orderApi.value.outsideOrderFlow()
                .collect {
                    // The notice is shown only when the order screen is not on top, so a driver
                    // already on that screen gets no duplicate message.
                    if (!isTopActivityOrderScreen()) {
                        showMessage(getStringSafe(context, R.string.ride_from_outside_evrivel))
                    }
                }
        }
    }

    private fun isTopActivityOrderScreen(): Boolean = activityTracker.isOrderScreenOnTop()

    private fun showMessage(
        message: String,
        title: String? = null,
        action: String? = null,
        isLong: Boolean = false,
    ) {
        notificationsView.show(message, title, action, isLong)
    }

    private fun showWidgetOrder() {
        scope.launch(mainDispatcher) {
            // The inner launch carries the delay, so showOrder returns at once and the widget
            // appears 500 ms later.
            launch {
                delay(500L)
                showDriverOptionsDialog()
            }
        }
    }

    private fun showDriverOptionsDialog() {
        backgroundOrderPlatePresenter.showWidget()
    }

    fun subscribeOrderWasCanceled() {
        scope.launch(mainDispatcher) {
            // Per cancellation, the sound plays, the main activity opens and the cancel reason is
            // set before the order is cleared from the idle service.
            idleService.orderCanceledFlow()
                .cancellable()
                .collect { canceled ->
                    backgroundService.play(SoundEffect.SOUND_ORDER_CANCELED)
                    Launcher.startMainActivity(context)
                    setDeliveryOrderCancelReason(canceled)
                    idleService.clearOrder(canceled.orderId)
                }
        }
    }

    private fun setDeliveryOrderCancelReason(canceled: OrderCanceled) {
        orderCancelSection.setCancelReason(canceled)
    }

    fun launchPaymentFailedCollector() {
        scope.launch(mainDispatcher) {
            paymentsApi.paymentFailedFlow()
                .cancellable()
                .collect(::handlePaymentFailed)
        }
    }

    private fun handlePaymentFailed(paymentFailed: PaymentFailed) {
        paymentTimerHandler.onPaymentFailed(paymentFailed)
    }

    fun launchSosEventCollector() {
        scope.launch(mainDispatcher) {
            vehicleApi2.value.sosEventFlow()
                .cancellable()
                .collect {
                    handleSosEvent()
                }
        }
    }

    private fun handleSosEvent() {
        // An SOS event opens the main activity only while the driver is idle, and otherwise it is
        // dropped.
        if (idleService.isIdle()) {
            Launcher.startMainActivity(context)
        }
    }

    fun launchOrderStatusChangeReminderCollector() {
        scope.launch(mainDispatcher) {
            // Settings are read again for each reminder, so a reminder passes only if the map hint
            // was shown or tracking is not allowed at that moment.
            priorOrderReminder.newDriverInOrderRideEnd()
                .cancellable()
                .filter { settingsStore.isMapHintShown() || !settingsStore.isTrackingAllowed() }
                .collect(::onOrderStatusChangeReminderReceived)
        }
    }

    private fun onOrderStatusChangeReminderReceived(reminder: OrderStatusChangeReminder) {
        priorOrderReminder.show(reminder)
    }

    fun launchVehicleReleasedSubscriber() {
        scope.launch(mainDispatcher) {
            vehicleApi2.value.vehicleReleasedFlow()
                .cancellable()
                .collect { vehicle ->
                    Launcher.startMainActivity(context)
                    // The id is stored before the order map is cleared, and the main activity has
                    // already been started for this vehicle.
                    vehicleId = vehicle.id
                    onVehicleReleased(vehicle)
                }
        }
    }

    private fun onVehicleReleased(vehicle: ReleasedVehicle) {
        driverOrderSection.clearOrderMap()
    }

    private fun trackEventOfferWidgetShowed(order: Order) {
        scope.launch(mainDispatcher) {
            // The map holds the order id plus three pairs from the provider. If two pairs share a
            // key, the later one wins, and the common params added with + override any matching
            // key.
            val params = mapOf(
                "order_id" to order.orderId,
                cityParams(),
                paymentTimeSection(),
                offerTypeParams(order.offerType)
            )
            eventTracker.trackEvent("order_offer_showed_event", params + analyticsParams())
        }
    }

    /**
     * Each of these helpers returns the provider's key-value pair unchanged, ready to drop into
     * the event map.
     */
    private fun cityParams(): Pair<String, Any?> = analyticsParamsProvider.city()

    private fun paymentTimeSection(): Pair<String, Any?> = analyticsParamsProvider.paymentTime()

    private fun offerTypeParams(offerType: String?): Pair<String, Any?> = analyticsParamsProvider.offerType(offerType)

    private fun analyticsParams(): Map<String, Any?> = analyticsParamsProvider.common()
}
