package ua.com.evrivel.uklondriver.features.currentorder

import android.os.CountDownTimer
import app.network.base.NetworkAwarePresenter
import app.elvolio.GetClientsContactsUseCase
import app.order.usecase.CancelOrderUseCase
import app.order.usecase.GetOrderCancelReasonsUseCase
import app.chat3.ClientInfo
import app.common.DateFormatter
import app.driver2.DriverApi
import driver.idle.IdleStatusRepository
import driver.idle.StartIdleUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import order.Order
import order.OrderState
import app.platform.LocationProvider
import app.platform.TrackingService
import app.courier.orders.NotificationType
import app.courier.orders.OrderActionsView
import settings.GetSettingsNavigatorUseCase
import courier.tickets.TicketsSectionHolder
import courier.tickets.TicketsSectionRef
import timer.TimerController
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState
import app.usecase2.CurrentOrderEtaUseCase
import app.usecase2.ObserveActiveRideHailingOrders
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObserveOrderEtaUseCase
import app.util.AppSession

class CurrentOrderPresenter(
    private val ioDispatcher: CoroutineDispatcher,
    private val getNavigatorUseCase: GetSettingsNavigatorUseCase,
    private val driverRepository: TicketsSectionRef,
    private val clientRepository: TicketsSectionHolder,
    private val analyticsTracker: DriverApi.DeviceTokenApi,
    private val clientInfoProvider: LocationProvider,
    private val appsFlyerAnalyticsSection: DriverApi.DriverEventListener,
    private val analytics: TrackingService,
    private val idleTimer: TimerController,
    private val featureFlags: DriverApi.DriverProfileState,
    private val orderStateStorage: StartIdleUseCase,
    private val observeActiveOrdersUseCase: ObserveActiveRideHailingOrders,
    private val chainOfOrdersUseCase: GetClientsContactsUseCase,
    private val chainOfOrdersStore: CurrentOrderEtaUseCase,
    private val deliveryAssistant: ObserveOrderEtaUseCase,
    private val chainOfOrdersRepository: IdleStatusRepository,
    private val observeDriverStateUseCase: ObserveDriverStateUseCase,
    private val getOrderCancelReasonsUseCase: GetOrderCancelReasonsUseCase,
    private val getOrderCancelResultUseCase: CancelOrderUseCase,
) : NetworkAwarePresenter<CurrentOrderView, OrderActionsView>(), TimerController.TimerReceiver {

    private var currentOrder: Order? = null

    /**
     * Set outside this file. onStopChainOfOrders and onStatusCheck read it without a check, so
     * calling them before it is assigned throws.
     */
    private lateinit var chainOfOrdersState: ChainOfOrdersViewState

    private var pendingIndex = 0

    private var chainOfOrdersJob: Job? = null
    private var countDownTimer: CountDownTimer? = null
    private var cancelDialogShown = false

    private fun dispatchStateEvent(result: GetClientsContactsUseCase.ClientsContactsResult.ClientsListResult) {
        // An empty list shows nothing.
        if (result.clients.isNotEmpty()) {
            view.showClientsList(result.clients, result.displayMode) { clientInfo ->
                handleClientInfo(clientInfo)
            }
        }
    }

    fun onIssueClicked() {
        analytics.logInfo("actions_issue")
        currentOrder?.let { order ->
            actionsView.openOrderIssues(order.orderId, isDeliveryOrder())
        }
    }

    fun onRoutePointClicked(index: Int) {
        // When direct navigation is enabled, the order state checks are skipped entirely.
        // Otherwise, while accepted, only index 0 (pickup) opens navigation. Once arrived, every
        // index asks for confirmation first.
        if (featureFlags.isDirectNavigationEnabled()) {
            openNavigation(index)
        } else if (currentOrder?.state == OrderState.ORDER_STATE_ACCEPTED && index != 0) {
            // Navigation past the pickup point before arrival
            view.showNotArrivedWarning()
        } else if (currentOrder?.state == OrderState.ORDER_STATE_ARRIVED) {
            view.showStartRideConfirmation(index)
        } else {
            openNavigation(index)
        }
    }

    fun onRoutePointLongClicked(index: Int) {
        // getOrNull makes an out-of-range index or a missing route a no-op.
        val point = currentOrder?.route?.points?.getOrNull(index)
        if (point != null) {
            // A title "A" with a subtitle "B" is copied as "A B".
            val text = "${point.title} ${point.subtitle}"
            view.copyAddress(text)
        }
    }

    fun startIdleRequest() {
        // Returns before the loading indicator is shown, so no spinner is left up when there is no
        // order. Both outcomes below hide it.
        val orderId = currentOrder?.orderId ?: return
        view.showLoading()
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    orderStateStorage.execute(orderId)
                }
            }.onSuccess { idleStatus ->
                view.hideLoading()
                onIdleStarted(idleStatus)
            }.onFailure { e ->
                view.hideLoading()
                handleError(e, true)
                Logger.d("${javaClass.name}.startIdleRequest error: ${e.localizedMessage}")
            }
        }
    }

    fun onClientContactClicked(clientInfo: ClientInfo) {
        val riderId = clientInfo.riderId
        if (isChatAvailable(clientInfo)) {
            when (clientInfo.type) {
                // Only the sender chat type is tracked. Chat opens only when an order id exists.
                ClientInfo.Type.DELIVERY_SENDER_CHAT ->
                    analytics.trackEventWithParams("contact_with_rider_chat_tap", riderParams(riderId))

                else -> {
                }
            }
            currentOrder?.orderId?.let { orderId -> actionsView.openChat(orderId, riderId) }
        } else {
            when (clientInfo.type) {
                ClientInfo.Type.GENERAL,
                ClientInfo.Type.DELIVERY_SENDER -> analytics.logInfo("contact_rider_text")

                ClientInfo.Type.DELIVERY_RECIPIENT ->
                    analytics.trackEventWithParams("contact_recipient_text", riderParams(riderId))

                else -> {
                }
            }
            // Calls the phone whether or not there is a current order.
            actionsView.callClient(clientInfo.phone)
        }
    }

    fun onStopChainOfOrders() {
        val home = chainOfOrdersState.home
        // The event is sent before the stop request and regardless of its result. A null home
        // counts as "fastsearch".
        analytics.trackEventWithParams(
            "fast_search_disable",
            mapOf(
                "search_type" to if (home?.isEnabled == true) "homefilter" else "fastsearch",
                "source" to "active_order"
            )
        )
        scope?.launch {
            view.showLoading()
            runCatching {
                withContext(ioDispatcher) {
                    chainOfOrdersRepository.stopChainOfOrders()
                }
            }.onSuccess {
                view.hideLoading()
            }.onFailure {
                view.hideLoading()
                view.showError()
            }
        }
    }

    fun onSupportClicked() {
        analytics.logInfo("actions_udsupport")
        view.openSupport()
    }

    fun onNavigateClicked(navigationIndex: Int?) {
        // A pending status change takes priority over starting navigation.
        if (shouldChangeStatusFirst()) {
            changeOrderStatus()
        } else {
            startNavigation(navigationIndex)
        }
    }

    fun onChangeStatusClicked() {
        // With idle active, the status changes at once without the confirmation dialog.
        if (currentOrder?.idle?.isActive == true) {
            changeOrderStatus()
        } else {
            view.showStatusChangeConfirmation()
        }
    }

    fun onStart() {
        updateRideStatusView()
        updateActionButtons()
        showRoutePoints()
        showPickupPoint()
    }

    fun onDone() {
        AppSession.isInitialized = true
        actionsView.showProgress()
    }

    override fun attachRouter(router: OrderActionsView) {
        super.attachRouter(router)
        hideLoadingIndicator()
    }

    override fun attachView(view: CurrentOrderView) {
        super.attachView(view)
        trackActiveOrderScreen()

        scope?.launch {
            // Launched asynchronously, so handleRatingPrompt runs without waiting for it.
            takeViewCoroutine(view, this@CurrentOrderPresenter)
        }

        handleRatingPrompt()
    }

    fun trackUsedNavigation(navigator: String) {
        val properties = HashMap<String, String>().apply {
            put("navigator", navigator)
        }
        analytics.trackEventWithParams("used_navigations", properties)
    }

    /**
     * A negative value means the countdown has run past zero. The duration is shown as a
     * magnitude, and only the icon colour marks the overrun: -90000 and 90000 ms give the same
     * text, red for the first and black for the second.
     */
    override fun onTick(millisUntilFinished: Long) {
        val duration = DateFormatter.formatDuration(kotlin.math.abs(millisUntilFinished))

        if (millisUntilFinished < 0) {
            view.showIcon(duration, R.drawable.ic_action_progress_bar_red)
        } else {
            view.showIcon(duration, R.drawable.ic_action_progress_bar_black)
        }
    }

    fun updateViewState() {
        trackActionsTap()
        view.showPresenterAction(
            ActionParameters(
                isOrderStateRunning = isOrderStateRunning(),
                isArrivedOrRunning = isArrivedOrRunning(),
                isOrderExpired = isOrderExpired(),
                isIdle = currentOrder?.idle?.isActive ?: false,
                isSuspended = currentOrder?.isSuspended ?: false,
                isOrderOnHold = currentOrder?.deferredState?.isHeld ?: false
            )
        )
    }

    fun onConfirmResult(isSuccess: Boolean) {
        if (isSuccess) {
            view.hideMap()
        } else {
            actionsView.close()
        }
    }

    fun onCancelSendClicked() {
        analytics.logInfo("actions_cancel_send")
        currentOrder?.orderId?.let { orderId -> requestCancelByIdle(orderId, true) }
    }

    fun showCancelDialog(shouldShow: Boolean) {
        // The flag makes only the first call with true hide the status line. Later calls do
        // nothing.
        if (shouldShow && !cancelDialogShown) {
            cancelDialogShown = true
            view.hideStatusLine()
        }
    }

    fun onCancelClicked() {
        analytics.logInfo("actions_cancel")
        // Branch order matters. A possible arrival confirmation wins over a held order, and only
        // an order that is neither goes to the regular cancel.
        when {
            canConfirmArrival() -> {
                handleCancelOrderByIdle()
            }

            currentOrder?.deferredState?.isHeld == true -> {
                view.showSuccessMessage()
            }

            else -> handleCancelOrder()
        }
    }

    fun onStatusCheck() {
        when {
            // Running is checked before active alone, so an active, running chain opens chat and
            // skips the label. If the chain is not active, nothing happens.
            chainOfOrdersState.isActive && chainOfOrdersState.isRunning -> view.showChat()
            chainOfOrdersState.isActive -> {
                hideIdleStatusCheck()
                currentOrder?.orderId?.let { orderId ->
                    view.setLabel(true, orderId)
                }
            }
        }
    }

    fun trackStatusChangeOpen(type: NotificationType?) {
        // A null or other type logs nothing.
        val eventName = when (type) {
            NotificationType.ORDER_QUEUE_ID -> "status_change_push_order_screen_open"
            NotificationType.IDLE_QUEUE_ID -> "status_change_widget_order_screen_open"
            else -> null
        }
        eventName?.let { analytics.logInfo(it) }
    }

    fun onContactClicked() {
        // Logged even when there is no current order and nothing else happens.
        analytics.logInfo("contact_rider")

        val order = currentOrder ?: return
        scope?.launch {
            when (val result = chainOfOrdersUseCase.execute(
                order,
                chatAvailability
            )) {
                // With no clients, the idle flow is closed instead of showing a contact.
                GetClientsContactsUseCase.ClientsContactsResult.NoClientsResult -> {
                    forwardCloseIdleFlow()
                }

                is GetClientsContactsUseCase.ClientsContactsResult.SingleClientResult -> {
                    handleClientInfo(result.clientInfo)
                }

                is GetClientsContactsUseCase.ClientsContactsResult.ClientsListResult -> {
                    dispatchStateEvent(result)
                }

                is GetClientsContactsUseCase.ClientsContactsResult.ClientsMessagingResult -> {
                    dispatchOrderEvent(result)
                }

                else -> {
                }
            }
        }
    }

    fun onConnectRiderClicked() {
        analytics.logInfo("connect_rider_button")
        // Logs its own event and then the contact_rider event from onContactClicked.
        onContactClicked()
    }

    fun onCancelSendDeclined() {
        analytics.logInfo("actions_cancel_send")
        currentOrder?.orderId?.let { orderId -> requestCancelByIdle(orderId, false) }
        // The declined path sends the same event name as the send path. It differs by passing
        // false and by resetting this section.
        appsFlyerAnalyticsSection.reset()
    }

    override fun detachView(view: CurrentOrderView) {
        // Timers and the chain job are stopped before the view is detached, since onTick and later
        // updates write to the view.
        chainOfOrdersJob?.cancel()
        countDownTimer?.cancel()
        idleTimer.stop()
        view.hideNoNetwork()
        super.detachView(view)
    }

    fun onCancelEnabled() {
        currentOrder?.orderId?.let { orderId ->
            view.setLabel(false, orderId)
        }
    }

    companion object
}
