/*
 * Drives the demo's order-details walkthrough as a state machine over STEPS. Construction loads
 * the demo order once, maps it into an OrderUiItem on the first step, and reads the theme on the
 * IO dispatcher. handleEvent then turns each action into some mix of a state update, an analytics
 * event carrying the current step number, and a navigation effect. After loading, moveBy is the
 * only place the step changes.
 */
package demo.orderdetails

import androidx.lifecycle.viewModelScope
import app.domain.OnboardingType
import app.money.MoneyAmount
import app.money.MoneyAmount.Companion.subtract
import app.order.usecase.GetDemoOrderUseCase
import app.order5.DemoOrder
import app.order5.RoutePointType
import app.payment4.PaymentDetails
import app.platform.TrackingService
import app.settings.SettingsStore
import features.orders.details.OnboardingAction
import features.orders.details.OnboardingNavigation
import features.orders.details.OnboardingResult
import features.orders.details.OnboardingViewModel
import features.orders.details.OrderUiItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import onboarding.CancelOnboardingUseCase
import onboarding.demo.NavigationDestination

/**
 * The demo's first screen: the demo order's details, explained in four steps (main info, offer
 * type, payment and rider, accepting). Accepting opens the demo active order.
 */
internal class DemoOrderDetailsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getDemoOrderUseCase: GetDemoOrderUseCase,
    private val cancelOnboardingUseCase: CancelOnboardingUseCase,
    private val trackingService: TrackingService,
    private val settingsStore: SettingsStore,
) : OnboardingViewModel() {

    /**
     * Runs at construction, so the order is in state before any event arrives. Only exceptions
     * from execute reach onFailure; one thrown inside applyDemoOrder leaves the constructor.
     */
    init {
        // Without a demo order there is nothing to show, so the screen closes.
        runCatching { getDemoOrderUseCase.execute() }
            .onSuccess { applyDemoOrder(it) }
            .onFailure { offerEffect(OnboardingNavigation.Close) }
        viewModelScope.launch {
            // getVersionCode runs on ioDispatcher, and the result is stored as theme back in
            // viewModelScope. Until that finishes, theme keeps its default.
            val theme = withContext(ioDispatcher) { settingsStore.getVersionCode() }
            updateState { it.copy(theme = theme) }
        }
    }

    override fun handleEvent(event: OnboardingAction) {
        when (event) {
            // The accept card sends Next on the last step: there it accepts the demo order.
            OnboardingAction.OnboardingNextClick ->
                if (screenState.value.onboarding == STEPS.last()) handleEvent(OnboardingAction.AcceptOrderClick) else moveBy(1)
            OnboardingAction.OnboardingBackClick -> moveBy(-1)
            OnboardingAction.AcceptOrderClick -> {
                // The step number is read before navigating, so it reports the step shown when the
                // driver accepted.
                trackingService.trackEventWithParams("demo_mode_accept_order_tap", mapOf(stepEntry()))
                offerEffect(OnboardingNavigation.NavigateToDemoActiveOrder)
            }
            OnboardingAction.DeclineOrderClick, OnboardingAction.OnboardingCloseClick -> {
                trackingService.trackEventWithParams("demo_mode_cancel_button_tap", mapOf(stepEntry()))
                updateState { it.copy(dialogState = OnboardingResult.SkipDemoConfirmation) }
            }
            OnboardingAction.SkipDemoDialogStayClick -> updateState { it.copy(dialogState = null) }
            OnboardingAction.SkipDemoDialogSkipClick -> {
                // The DEMO onboarding is cancelled before anything else. The dialog is cleared
                // before navigating, so state no longer holds the confirmation afterwards.
                cancelOnboardingUseCase.execute(OnboardingType.DEMO)
                updateState { it.copy(dialogState = null) }
                offerEffect(OnboardingNavigation.NavigateToMainScreen)
            }
            OnboardingAction.OnboardingSuccessButtonClick -> offerEffect(OnboardingNavigation.NavigateToMainScreen)
            // The demo order's offer type has no details of its own to open.
            OnboardingAction.OfferTypeClick -> Unit
        }
    }

    private fun applyDemoOrder(demoOrder: DemoOrder) {
        val order = demoOrder.order
        // decomposedPrice may be null. Then the cash and card amounts below stay null and the
        // wallet amount falls back to MoneyAmount.ZERO, as it also does when riderWalletAmount is
        // null. Otherwise promoAmount.value is passed to subtract on the wallet amount.
        val decomposedPrice = order.decomposedPrice
        // The demo's own sectors on its first and last points, as the active orders' use cases put theirs.
        order.route.routePoints.firstOrNull()?.sector = demoOrder.additionalInfo.sectors.startSectorName
        // With a single route point, first and last are the same object, so its sector ends as
        // endSectorName. These writes change the demo order's own route points.
        order.route.routePoints.lastOrNull()?.sector = demoOrder.additionalInfo.sectors.endSectorName
        // The rating is the first rider's in the riders map's iteration order, or 0f with no
        // riders. The comment comes from the first PICKUP point, or is null if there is none.
        updateState {
            it.copy(
                orderUiItem = OrderUiItem(
                    orderCostInfo = OrderUiItem.OrderCostInfo(order.orderCost, order.payments.paymentType),
                    totalDistance = order.route.distance,
                    pickupDistance = demoOrder.additionalInfo.distanceToPickupMeters,
                    currencySymbol = order.orderCost.currencySymbol,
                    multiplier = order.orderCost.multiplier,
                    // Shown as an offer: its offer-type row is the anchor of the second step's balloon.
                    offerType = order.offerType,
                    isOffer = true,
                    routePoints = order.route.routePoints,
                    riderInfo = OrderUiItem.RiderInfo(rating = order.riders.values.firstOrNull()?.rating ?: 0f),
                    productType = order.product.productType,
                    paymentInfo = OrderUiItem.PaymentInfo(
                        paymentDetails = PaymentDetails(
                            cashAmount = decomposedPrice?.cashAmount,
                            cashlessAmount = decomposedPrice?.cardAmount,
                            walletAmount = decomposedPrice?.riderWalletAmount?.subtract(decomposedPrice.promoAmount.value)
                                ?: MoneyAmount.ZERO,
                        ),
                        driverBonus = order.payments.driverBonus,
                    ),
                    comment = order.route.routePoints.firstOrNull { point -> point.type == RoutePointType.PICKUP }?.comment,
                ),
                onboarding = STEPS.first(),
            )
        }
    }

    /** Next and Back walk the four steps; there is nothing before the first or after the last. */
    private fun moveBy(delta: Int) {
        // With no step in state, indexOf gives -1. Next then lands on index 0, the first step,
        // while Back gives -2, which getOrNull turns into null, so nothing happens.
        val index = STEPS.indexOf(screenState.value.onboarding)
        val next = STEPS.getOrNull(index + delta) ?: return
        // Tracked before the state changes, so step_number is the step being left. From
        // DetailsOfferType (index 1) with delta 1, the event carries its stepNumber and the state
        // moves to DetailsPaymentAndRider.
        trackingService.trackEventWithParams(
            if (delta > 0) "demo_mode_next_navigation_button_tap" else "demo_mode_prev_navigation_button_tap",
            mapOf(stepEntry()),
        )
        // The screen is clickable only on the accept step; every other step sets it to false.
        updateState { it.copy(onboarding = next, isScreenClickable = next == NavigationDestination.DetailsAcceptOrder) }
    }

    private fun stepEntry(): Pair<String, Int?> = "step_number" to screenState.value.onboarding?.stepNumber

    private companion object {
        val STEPS = listOf(
            NavigationDestination.DetailsMainInfo,
            NavigationDestination.DetailsOfferType,
            NavigationDestination.DetailsPaymentAndRider,
            NavigationDestination.DetailsAcceptOrder,
        )
    }
}
