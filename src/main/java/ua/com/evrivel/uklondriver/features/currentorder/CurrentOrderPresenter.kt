package ua.com.evrivel.uklondriver.features.currentorder

import android.os.CountDownTimer
import app.elvolio.ClientContactPolicy
import app.elvolio.GetClientsContactsUseCase
import app.chat.GetChatInfoUseCase
import app.chat.ObserveNewChatMessagesForCurrentOrderUseCase
import app.obnora.ViewStateProvider
import app.courier.orders.OrderActionsView
import app.domain.DeferredPaymentState
import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import app.driver2.DriverApi
import app.driver2.NotificationsView
import app.network.base.NetworkAwarePresenter
import app.order.usecase.CancelOrderUseCase
import app.order.usecase.GetOrderCancelReasonsUseCase
import app.order.usecase.OrderActionHandler
import app.order.usecase.OrderMapLoader
import app.order5.Order2
import app.order5.OrderState
import app.order5.RoutePoint
import app.platform.BooleanSupplier
import app.platform.DeviceInfoProvider
import app.platform.LocationProvider
import app.platform.TimeProvider
import app.platform.TrackingService
import app.pricing.PriceCalculator
import app.rider2.OrderInfoProvider
import app.settings.SettingsStore
import app.usecase2.CurrentOrderEtaUseCase
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.GetActiveRideHailingOrderUseCase
import app.usecase2.GetDriverConfigurationUseCase2
import app.usecase2.IsShowDecomposedPriceUseCase
import app.usecase2.ObserveActiveRideHailingOrders
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObserveOrderEtaUseCase
import app.usecase2.ObserveOrderStateChangedUseCase
import app.usecase2.SettingsFlagUseCase
import courier.tickets.TicketsSectionHolder
import courier.tickets.TicketsSectionRef
import driver.idle.BaseGeoRepository
import driver.idle.IdleStatusRepository
import driver.idle.ObservePaidIdleStartedUseCase
import driver.idle.StartIdleUseCase
import firebase.FirebaseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigator.usecase.IsNavigatorDisabledUseCase
import settings.GetSettingsNavigatorUseCase
import settings.OpenSettingsUseCase
import timer.TimerController
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState

class CurrentOrderPresenter(
    mainDispatcher: CoroutineDispatcher,
    isNetworkAvailable: BooleanSupplier,
    private val ioDispatcher: CoroutineDispatcher,
    private val externalScope: CoroutineScope,
    private val getNavigatorUseCase: GetSettingsNavigatorUseCase,
    private val setNavigatorUseCase: OpenSettingsUseCase,
    private val getRiderInfoUseCase: OrderInfoProvider,
    private val firebaseCase: FirebaseCase,
    private val sendExtendRouteTicketUseCase: TicketsSectionRef,
    private val sendExtendRouteDeliveryTicketUseCase: TicketsSectionHolder,
    private val firebaseAnalyticsSection: DriverApi.DeviceTokenApi,
    private val locationProvider: LocationProvider,
    private val appsFlyerAnalyticsSection: DriverApi.DriverEventListener,
    private val activeOrderSection: DriverApi.OrderApi,
    private val requestOrderActionUseCase: OrderActionHandler,
    private val getActiveRideHailingOrderUseCase: GetActiveRideHailingOrderUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val updateChainOfOrdersFilterStateUseCase: UpdateChainOfOrdersFilterStateUseCase,
    private val chainOfOrdersFilterManager: ViewStateProvider,
    private val timeProvider: TimeProvider,
    private val idleTimer: TimerController,
    private val localDataProvider: SettingsStore,
    private val driverConfigurationSection: DriverApi.DriverProfileState,
    private val startIdleUseCase: StartIdleUseCase,
    private val stopIdleUseCase: BaseGeoRepository,
    private val observeActiveRideHailingOrdersUseCase: ObserveActiveRideHailingOrders,
    private val observePaidIdleStartedUseCase: ObservePaidIdleStartedUseCase,
    private val preOrderProvider: NotificationsView,
    private val observeOrderStateChangedUseCase: ObserveOrderStateChangedUseCase,
    private val appDataProvider: DeviceInfoProvider,
    private val getChatInfoUseCase: GetChatInfoUseCase,
    private val observeNewChatMessagesForCurrentOrderUseCase: ObserveNewChatMessagesForCurrentOrderUseCase,
    private val getClientsContactsUseCase: GetClientsContactsUseCase,
    private val getCurrentOrderEtaUseCase: CurrentOrderEtaUseCase,
    private val observeCurrentOrderEtaUseCase: ObserveOrderEtaUseCase,
    private val isNavigatorDisabledUseCase: IsNavigatorDisabledUseCase,
    private val observeIdleStatusSingleValueUseCase: IdleStatusRepository,
    private val observeDriverStateUseCase: ObserveDriverStateUseCase,
    private val isShowDecomposedPriceUseCase: IsShowDecomposedPriceUseCase,
    private val isWazeIntegrationEnabledUseCase: SettingsFlagUseCase,
    private val isContactClientChatEnabledUseCase: ClientContactPolicy,
    private val getOrderMapUseCase: OrderMapLoader,
    private val shouldRestrictScreenCaptureUseCase: FirebaseFeatureChecker,
    private val getDeferredOrderCitySettingsUseCase: GetDriverConfigurationUseCase2,
    private val getOrderCancelReasonsUseCase: GetOrderCancelReasonsUseCase,
    private val getOrderCancelResultUseCase: CancelOrderUseCase
) : NetworkAwarePresenter<CurrentOrderView, OrderActionsView>(
    mainDispatcher,
    isNetworkAvailable
), TimerController.TimerReceiver {

    private var orderId: String? = null

    private var currentOrder: Order2? = null

    private lateinit var currentOrderItem: Order2.OrderItem

    private var pendingIndex: Int = 0

    private var mapInfoJob: Job? = null

    private var contactJob: Job? = null

    private var arrivalConfirmed: Boolean = false

    private var chainOfOrdersJob: Job? = null

    private var countDownTimer: CountDownTimer? = null

    private var cancelDialogShown: Boolean = false

    private var actionParameters: CurrentOrderAction? = null

    private var actionInProgress: Boolean = false

    private var chainOfOrdersState: ChainOfOrdersViewState = ChainOfOrdersViewState()

    private var featureFlags3: MutableMap<String, Boolean> =
        LinkedHashMap()

    private fun handlePaymentCard() {
        currentOrder?.orderCost?.amount?.formatAmount()?.let { formattedAmount ->
            view.showInfo(formattedAmount, currentOrderAddress)
        }
        // The list or map choice runs even when no cost could be formatted above. With no scope,
        // nothing is shown.
        scope?.launch {
            val isDecomposedPriceShown = isShowDecomposedPriceUseCase.isDecomposedPriceShown()
            if (isDecomposedPriceShown) {
                // Read after the suspending check above, so this is the order current at that
                // moment, not when the coroutine was launched.
                val order = currentOrder
                // The result may be null, for example when the order or its decomposed price is
                // absent.
                val paymentDetails = PriceCalculator().fromDecomposedPrice(order?.decomposedPrice)

                val walletAmount = paymentDetails?.walletAmount
                // The split is shown only when a decomposition exists and its wallet amount is
                // present and non-zero. A null wallet amount falls back to the list.
                if (paymentDetails != null && walletAmount?.isZero() == false) {
                    view.showMap(
                        paymentDetails,
                        orderId
                    )
                } else {
                    view.showList()
                }
            } else {
                view.showList()
            }
        }
    }

    private fun showClientsContacts(result: GetClientsContactsUseCase.ClientsContactsResult.ClientsMessagingResult) {
        // An empty contact list opens no picker.
        if (result.clientsInfo.isNotEmpty()) {
            view.showItemsPicker(
                result.clientsInfo,
                result.messagingEnabled
            ) { clientInfo ->
                forwardHandleStrings(clientInfo.phone, clientInfo.riderId, clientInfo.clientType)
            }
        }
    }

    private fun onCallClient() {
        currentOrder?.orderCost?.amount?.formatAmount()?.let { formattedAmount ->
            view.showTitleAndSubtitle(formattedAmount, currentOrderAddress)
        }
    }

    private fun showNavigationWithSelectedAddress(payloadIndex: Int?) {
        // A null index does nothing.
        payloadIndex?.let { index ->
            scope?.launch {
                // Waits 2000 ms before forwarding the index. If the scope is cancelled during the
                // wait, the index is never forwarded.
                delay(2000)
                forwardHandleIndex(index)
            }
        }
    }

    private fun onNavigateToClient() {
        currentOrder?.orderCost?.amount?.formatAmount()?.let { formattedAmount ->
            view.showPair(formattedAmount, currentOrderAddress)
            // The route is shown only when the order cost can be formatted. Otherwise this handler
            // shows nothing.
            showRouteToNextAddress()
        }
    }

    private fun startCountDown(millisInFuture: Long) {
        // The previous timer is cancelled first, so two timers never tick into the same receiver
        // at once.
        if (countDownTimer != null) countDownTimer?.cancel()
        countDownTimer =
            IdleCountDownTimer(millisInFuture, this)
        countDownTimer?.start()
    }

    private fun showRouteToNextAddress() {
        val order = currentOrder

        val paymentDetails =
            order?.let {
                PriceCalculator().calculateTotalPrice(
                    order.orderCost.amount,
                    order.payments.walletAmount
                )
            }

        val walletAmount = paymentDetails?.walletAmount
        // Only a wallet amount that is present and zero sets this flag. A null wallet amount
        // leaves it false.
        val walletIsNullOrZero = walletAmount?.isZero() == true

        // The split is only shown when part of the price is left to pay in cash
        val cashAmount = paymentDetails?.cashAmount
        if (!walletIsNullOrZero && cashAmount != null) {
            view.showAddressChange(
                cashAmount,
                paymentDetails.walletAmount,
                currentOrderAddress
            )
        } else {
            view.showList()
        }
    }

    private fun onMessageClient() {
        currentOrder?.orderCost?.amount?.formatAmount()?.let { orderCostFormatted ->
            view.showAlert2(orderCostFormatted, currentOrderAddress)
            // As with navigation, nothing at all is shown when the cost is missing or cannot be
            // formatted.
            showRouteToNextAddress()
        }
    }

    private fun handlePickup() {
        // The message is shown even when there is no current order.
        view.showMessage(R.string.meta_order_mark_order_as_started)

        currentOrder?.let {
            // The coroutine uses the order captured by let, so reassigning currentOrder later does
            // not change which order's ETA is requested.
            scope?.launch {
                // Without a known ETA the order itself is shown instead
                getCurrentOrderEtaUseCase.getOrderEta(it.orderId, it.orderType)
                    ?.let { etaInfo ->
                        view.setDuration2(etaInfo)
                    } ?: view.showOrder(it)
            }
        }
    }

    private fun handleOrderState(
        state: OrderState,
        isDeferredPaymentStatusIsHeld: DeferredPaymentState,
        lastRoutePoint: RoutePoint
    ) {
        // A held deferred payment overrides every order state. States not listed below are
        // ignored.
        if (isDeferredPaymentStatusIsHeld.isHeld) {
            refreshViewState()
        } else if (state == OrderState.ORDER_STATE_ACCEPTED) {
            onOrderAccepted()
        } else if (state == OrderState.ORDER_STATE_ARRIVED) {
            onOrderStatusChanged(lastRoutePoint)
        } else if (state == OrderState.ORDER_STATE_RUNNING) {
            refreshOrderView()
        } else if (state == OrderState.ORDER_STATE_COMPLETED) {
            // A completed order resets the point number to 0.
            onPointNumberChanged(0)
        }
    }

    private fun onOrderAccepted() {
        view.showRetry()
        updateOrderCallState(false)
    }

    private fun refreshCurrentOrder() {
        // The tap is tracked before the action is sent, and the idle handling runs last.
        trackArrivedButtonTap()
        // currentOrderItem is lateinit. Reaching here before it is assigned throws
        // UninitializedPropertyAccessException.
        sendOrderAction(currentOrderItem.orderItemId)
        handleAutomaticIdleFeature()
    }

    companion object

    // Counts down one interval (1000 ms) longer than asked, so a 30 000 ms request runs 31 000 ms
    // with a tick every second. onFinish still reports the unpadded 30 000.
    private class IdleCountDownTimer(
        private val millisInFuture: Long,
        private val callback: TimerController.TimerReceiver
    ) : CountDownTimer(
        millisInFuture + 1000,
        1000
    ) {
        override fun onTick(time: Long) {
            callback.onTimerTick(time, R.string.motion_drop_to_dismiss)

        }

        override fun onFinish() {
            // Passes the duration originally requested, not the padded total the timer actually
            // ran.
            this.callback.onTimerFinished(this.millisInFuture)
        }
    }
}
