package ua.com.evrivel.uklondriver.features.currentorder

import app.courier.orders.OrderActionsView
import android.os.CountDownTimer
import chainfilters.ChainOfOrdersFilterManager
import app.obnora.ViewStateProvider
import app.chat.GetChatInfoUseCase
import app.driver2.DriverApi
import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import firebase.FirebaseCase
import driver.idle.IdleStatusRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.navigation.NavigatorMapper
import app.navigation4.NavigationApp
import navigator.usecase.IsNavigatorDisabledUseCase
import order.Order
import app.order5.RoutePoint
import app.order.usecase.CancelOrderUseCase
import app.order.usecase.GetOrderCancelReasonsUseCase
import app.platform.DeviceInfoProvider
import app.platform.TrackingService
import app.network.base.NetworkAwarePresenter
import app.rider2.OrderInfoProvider
import settings.GetSettingsNavigatorUseCase
import settings.OpenSettingsUseCase
import timer.TimerController
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState
import app.usecase2.IsShowDecomposedPriceUseCase
import usecase.OrderPaymentFlowHandler
import app.usecase2.SettingsFlagUseCase
import app.util.AppSession
import vf.j0_2

class CurrentOrderPresenter(
    private val ioDispatcher: j0_2,
    private val mainDispatcher: CoroutineScope,
    private val stateFlowManager: OrderInfoProvider,
    private val getNavigatorUseCase: GetSettingsNavigatorUseCase,
    private val navigationController: OpenSettingsUseCase,
    private val idleStatusRepository: IdleStatusRepository,
    private val firebaseCase: FirebaseCase,
    private val analyticsTracker: DriverApi.DeviceTokenApi,
    private val activeOrderSection: DriverApi.OrderApi,
    private val analytics: TrackingService,
    private val idleChecker: UpdateChainOfOrdersFilterStateUseCase,
    private val newScreenDataSource: ViewStateProvider,
    private val featureFlags: DriverApi.DriverProfileState,
    private val appChecker: DeviceInfoProvider,
    private val appLauncher: GetChatInfoUseCase,
    private val isNavigatorDisabledUseCase: IsNavigatorDisabledUseCase,
    private val driverStatusRepository: IsShowDecomposedPriceUseCase,
    private val isWazeIntegrationEnabledUseCase: SettingsFlagUseCase,
    private val orderPaymentFlowHandler: OrderPaymentFlowHandler,
    private val getOrderCancelReasonsUseCase: GetOrderCancelReasonsUseCase,
    private val getOrderCancelResultUseCase: CancelOrderUseCase,
    private val chainOfOrdersFilterManager: ChainOfOrdersFilterManager
) : NetworkAwarePresenter<CurrentOrderView, OrderActionsView>(), TimerController.TimerReceiver {

    companion object

    data class ActionParameters(
        val isProlongationEnabled: Boolean,
        val isNeedToShowIdleBtn: Boolean,
        val isIdleBtnEnabled: Boolean,
        val isIdleActive: Boolean,
        val isOrderSuspended: Boolean,
        val isOrderWaitingForConfirmation: Boolean,
    )

    private var chainOfOrdersState: ChainOfOrdersViewState? = null
    private var isInitialized: Boolean = false
    private var actionParameters: CurrentOrderAction? = null
    private var orderId: String? = null
    private var currentOrder: Order? = null
    private var currentOrderItem: Order.OrderItem? = null
    private var mapInfoJob: Job? = null
    private var contactJob: Job? = null
    private var actionInProgress: Boolean = false
    private var arrivalConfirmed: Boolean = false
    private var chainOfOrdersJob: Job? = null
    private var countDownTimer: CountDownTimer? = null
    private var pendingIndex: Int = 0
    private var featureFlags3: Map<String, Boolean>? = null

    private fun trackEvent(eventName: String) {
        analyticsTracker.track(eventName)
    }

    private fun handleOrderCancellationByIdleInfoDialog() {
        // Every scope?.launch in this class is a no-op while scope is null, so the work is
        // dropped, not queued.
        scope?.launch {
            // The banner stays when the recent flag is enabled.
            if (!idleStatusRepository.isRecentEnabled()) {
                view.hideStatusBanner()
            }
        }
    }

    fun notifyViewPrompt() {
        view.hideRoutePoints()
    }

    fun disableIdleAutoReturn() {
        AppSession.instance.setInitialized(true)
    }

    fun trackWazeAutoReturn() {
        analytics.logInfo("waze_automatic_return")
    }

    fun confirmDoNotShowAutomaticIdleFeature() {
        scope?.launch {
            // Stores false, not true, for the help-shown flag.
            idleStatusRepository.setOrderByIdleHelpShown(false)
        }
    }

    fun handleIdleStateChange(isStatusOff: Boolean) {
        // The text is hidden only when the status is on. An off status leaves it unchanged.
        if (!isStatusOff) {
            view.hideStatusText()
        }
    }

    fun openNavigatorFromOrder() {
        // Does nothing while there is no current order or it has no id.
        currentOrder?.orderId?.let { actionView.setPhoneEnabled(it, true) }
    }

    fun dialOrderPhone() {
        // Does nothing while there is no current order or it has no id.
        currentOrder?.orderId?.let { forceCompleteOrder(it) }
    }

    fun resetNavigatorToDefault() {
        scope?.launch() {
            navigationController.navigate(NavigationApp.NONE)
        }
    }

    fun navigateToRoutePoint(routePoint: RoutePoint?) {
        // A null route point returns here, so no coroutine is started and nothing is shown.
        routePoint ?: return
        scope?.launch() {
            val navigation = getNavigatorUseCase.resolveNavigator()
            val navigator = NavigatorMapper().toNavigator(navigation)
            when {
                // With no navigator chosen, the point goes to the view instead of an external app.
                navigator == Navigator.NONE -> view.showPaymentType(routePoint)
                else -> {
                    // The && short-circuits, so the install check is skipped when remote config
                    // disables the navigator.
                    val isDisabledByRemoteConfig =
                        isNavigatorDisabledUseCase.isNavigatorDisabled(navigator)
                    // Falls back when the navigator is disabled or its app is not installed
                    if (!isDisabledByRemoteConfig && appChecker.isPackageInstalled(navigator.packageName)) {
                        // Waze is the only navigator with its own handler. All others go straight
                        // to actionView.
                        if (navigator == Navigator.WAZE) {
                            handleWazeNavigation(routePoint)
                        } else {
                            actionView.navigateTo(navigator, routePoint)
                        }
                    } else {
                        handleOrderItem(routePoint)
                    }
                }
            }
        }
    }

    fun trackDeclineCancellationWithoutTicket() {
        analytics.logInfo("decline_order_cancelation_without_ticket")
    }

    fun trackConnectRiderPopupClosed() {
        analytics.logInfo("close_connect_rider_popup")
    }

    // Closes the screen when no order id is given
    fun setOrderId(orderId: String?) {
        // The let block returns Unit, so close() runs only for a null id. A null id also leaves
        // any earlier stored id as it is.
        orderId
            ?.let { this.orderId = orderId }
            ?: actionView.close()
    }

    fun setActionParameters(actionParameters: CurrentOrderAction) {
        this.actionParameters = actionParameters
    }

    /**
     * Returns the launched Job so the caller can wait for or cancel the clearing. It is null when
     * there is no scope, and then nothing is cleared.
     */
    fun onIdleCancellationDialogDismissed(): Job? =
        scope?.launch { idleStatusRepository.clearPayments() }
}
