package ua.com.evrivel.uklondriver.features.currentorder

import analytics.AnalyticsSender
import analytics.AnalyticsTracker
import analytics.OrderAnalytics
import analytics.ScreenAnalytics
import android.os.Build
import automaticidle.AutomaticIdleRepository
import obnora.ChainOfOrdersRepository
import app.chat3.ClientInfo
import app.elvolio.ClientContactPolicy
import app.elvolio.GetClientsContactsUseCase
import deferred.DeferredOrderStateMachine
import deferred.DeferredOrderTimer
import driver.DriverStatusRepository
import idle.IdleTimerRepository
import idle.ObserveIdleStateUseCase
import driver.idle.StartIdleUseCase
import idle.StopIdleUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.platform.LocationProvider
import navigation.NavigationController
import navigation.NavigatorSettings
import order.Order
import app.order5.OrderCommand
import order.OrderState
import app.order5.ProductType
import app.order5.RoutePoint
import orders.OrderRepository
import orders.active.ActiveOrderLoader
import orders.active.ActiveOrderRepository
import orders.active.OrderFeatureToggles
import app.network.base.NetworkAwarePresenter
import resources.ResourceProvider
import router.OrderActionsInterface
import settings.OpenSettingsUseCase
import timer.TimerController
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator
import usecase.GetCurrentOrderTabUseCase
import usecase.GetDriverConfigurationUseCase
import usecase.GetOrderUseCase
import navigator.usecase.IsNavigatorDisabledUseCase
import usecase.IsWazeIntegrationEnabledUseCase
import usecase.ObserveActiveOrdersUseCase
import usecase.ObserveActiveRideHailingOrdersUseCase
import app.usecase2.ObserveOrderStateChangedUseCase
import usecase.ObserveOrderUpdatesUseCase

class CurrentOrderPresenter(
    private val ioDispatcher: CoroutineDispatcher,
    private val scope2: CoroutineScope,
    private val resourceProvider: ResourceProvider,
    private val openSettingsUseCase: OpenSettingsUseCase,
    private val orderAnalytics: OrderAnalytics,
    private val activeOrderLoader: ActiveOrderLoader,
    private val activeOrderRepository: ActiveOrderRepository,
    private val navigationController: NavigationController,
    private val getOrderUseCase: GetOrderUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val driverStatusRepository: DriverStatusRepository,
    private val chainOfOrdersRepository: ChainOfOrdersRepository,
    private val screenAnalytics: ScreenAnalytics,
    private val countdownTimer: TimerController,
    private val automaticIdleRepository: AutomaticIdleRepository,
    private val orderFeatureToggles: OrderFeatureToggles,
    private val startIdleUseCase: StartIdleUseCase,
    private val stopIdleUseCase: StopIdleUseCase,
    private val observeOrderUpdatesUseCase: ObserveOrderUpdatesUseCase,
    private val idleTimerRepository: IdleTimerRepository,
    private val orderRepository: OrderRepository,
    private val observeActiveRideHailingOrders: ObserveActiveRideHailingOrdersUseCase,
    private val analyticsSender: AnalyticsSender,
    private val getClientsContactsUseCase: GetClientsContactsUseCase,
    private val clientContactPolicy: ClientContactPolicy,
    private val deferredOrderStateMachine: DeferredOrderStateMachine,
    private val getDriverConfigurationUseCase: GetDriverConfigurationUseCase,
    private val observeOrderStateChangedUseCase: ObserveOrderStateChangedUseCase,
    private val locationProvider: LocationProvider,
    private val observeIdleStateUseCase: ObserveIdleStateUseCase,
    private val observeActiveOrdersUseCase: ObserveActiveOrdersUseCase,
    private val isNavigatorDisabledUseCase: IsNavigatorDisabledUseCase,
    private val isWazeIntegrationEnabledUseCase: IsWazeIntegrationEnabledUseCase,
    private val deferredOrderTimer: DeferredOrderTimer,
    private val navigatorSettings: NavigatorSettings,
    private val getCurrentOrderTabUseCase: GetCurrentOrderTabUseCase
) : NetworkAwarePresenter<CurrentOrderInterface, OrderActionsInterface>(),
    TimerController.OnTimerListener {

    private var orderId: String? = null

    private var currentOrder: Order? = null

    private var pointIndex: Int = 0

    private var idleCheckJob: Job? = null

    private var featureFlags: Map<String, Boolean> = emptyMap()

    // Launched on scope2 rather than the nullable scope, so the 2000 ms wait and the idle reset
    // still run when scope is null. It runs on ioDispatcher.
    private fun startWazeConnectionCountdown() {
        scope2.launch(ioDispatcher) {
            delay(2000)
            resetIdleState()
        }
    }

    private fun subscribeDeferredOrderStateEvents() {
        // Like the other scope?.launch calls, nothing subscribes when scope is null. collect
        // suspends here for as long as the flow keeps emitting.
        scope?.launch {
            activeOrderRepository
                .observeDeferredOrderStateEvents()
                .collect(
                    DeferredConfirmationCollector(this@CurrentOrderPresenter)
                )
        }
    }

    private fun subscribeIdleState() {
        scope?.launch {
            observeIdleStateUseCase
                .observe()
                .collect(::handleIdleState)
        }
    }

    private fun refreshViewState() {
        val position = getCurrentOrderTabUseCase.execute().position
        view.setTabPosition(position)
    }

    private fun subscribeOrderUpdates() {
        scope?.launch {
            observeOrderUpdatesUseCase
                .observe()
                .collect(
                    ConnectionStateCollector(this@CurrentOrderPresenter)
                )
        }
    }

    private fun hideLoadingIndicator() {
        activeOrderLoader.hideLoading()
    }

    // Falls back to an empty string when there is no order, cost or symbol.
    private fun getCurrencySymbol(): String = currentOrder?.orderCost?.currencySymbol.orEmpty()

    private fun handleWazeNavigation(routePoint: RoutePoint) {
        scope?.launch {
            if (isWazeIntegrationEnabledUseCase.isEnabled()) {
                analyticsTracker.logEvent("used_navigations_tap_waze_init")
                // Android 14 (API 34) and above open Waze through openScreen. Older versions get a
                // plain location view built from the point's coordinates.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    actions.openScreen(Navigator.WAZE, routePoint)
                } else {
                    actions.showLocation(
                        latitude = routePoint.latitude,
                        longitude = routePoint.longitude
                    )
                }
                // The countdown starts after either branch, but only when the Waze integration is
                // enabled. The navigateTo path below never starts it.
                startWazeConnectionCountdown()
            } else {
                actions.navigateTo(Navigator.WAZE, routePoint)
            }
        }
    }

    private fun handleAutomaticIdleFeature() {
        scope?.launch {
            val isAutomaticIdleEnabled = orderFeatureToggles.isAutomaticIdleEnabled()
            // The toggle is checked first, so the repository is not queried while the feature is
            // off.
            if (!isAutomaticIdleEnabled) return@launch
            val isAutomaticIdleAvailable = automaticIdleRepository.isAutomaticIdleAvailable()
            if (isAutomaticIdleAvailable) {
                view.showAutomaticIdleSuggestion()
            }
        }
    }

    // pointNumber is the zero-based index of the current point. With 3 route points, pointNumber 1
    // gives true (index 2 exists) and pointNumber 2 gives false. A missing order or route also
    // gives false.
    private fun hasNextPoint(pointNumber: Int): Boolean {
        val routePoints = currentOrder?.route?.routePoints
        val nextPoint = routePoints?.getOrNull(pointNumber + 1)
        return nextPoint != null
    }

    private fun saveOrder(order: Order) {
        activeOrderRepository.updateOrder(order)
    }

    private fun isWazeNavigationAvailable(): Boolean {
        val productType = currentOrder?.product?.productType
        // The `== true` turns a missing order, product or product type into false.
        val wazeEnabled = productType?.let { ProductType.isWazeSupported(it) } == true
        val isRunning = isOrderRunning()
        return wazeEnabled && isRunning
    }

    private fun isDeliverySenderChat(clientInfo: ClientInfo): Boolean {
        return clientInfo.clientType == ClientInfo.ClientType.DELIVERY_SENDER_CHAT
    }

    private fun isOrderRunning(): Boolean {
        return currentOrder?.orderState == OrderState.ORDER_STATE_RUNNING
    }

    private fun closeOrderSession() {
        actions.close()
    }

    // Cancel is allowed only while idle is active on a running order. A missing idle counts as
    // inactive.
    private fun isCancelEnabled(): Boolean {
        val idle = currentOrder?.idle
        val isIdleActive = idle?.isActive == true
        return isIdleActive && isOrderRunning()
    }

    private fun handleChainOfOrdersState() {
        scope?.launch {
            // combine emits only after both flows have emitted once. After that it emits whenever
            // either flow changes.
            val stateFlow = combine(
                chainOfOrdersRepository.observeState(),
                observeActiveOrdersUseCase.observe(),
                ChainOfOrdersCombiner()
            )
            // collectLatest cancels an unfinished collector call as soon as a newer combined state
            // arrives.
            stateFlow.collectLatest(
                ChainOfOrdersStateCollector(this@CurrentOrderPresenter)
            )
        }
    }

    // Either coordinate being null is enough to count as missing.
    private fun isMissingCoordinates(lat: Double?, lng: Double?): Boolean {
        val latMissing = lat == null
        val lngMissing = lng == null
        return latMissing || lngMissing
    }

    private fun isWazeNotSupported(): Boolean {
        val productType = currentOrder?.product?.productType
        // A missing product type counts as unsupported, so this returns true when there is no
        // current order.
        val isSupported = productType?.let { ProductType.isWazeSupported(it) } == true
        return !isSupported
    }

    private fun isOrderStateRunning(): Boolean {
        return currentOrder?.orderState == OrderState.ORDER_STATE_RUNNING
    }

    // Always sends a Start command for the given item, without blocking progress and not as an
    // idle cancellation.
    private fun navigateToOrderItem(orderItemId: String, navigationIndex: Int?) {
        runOrderAction(
            orderAction = OrderCommand.Start(orderItemId),
            navigationIndex = navigationIndex,
            isCancelByIdle = false,
            withBlockingProgress = false
        )
    }

    companion object
}
